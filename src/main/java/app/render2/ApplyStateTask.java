/*
 * Runs as a Task that replaces the controller's preview renderer with one for the given
 * BackgroundEffect. If a preview renderer is already set, it is paused first.
 */
package app.render2;

import app.background.BackgroundEffect;

public class ApplyStateTask extends Task {
    public final CameraController owner;
    public final BackgroundEffect state;

    public ApplyStateTask(CameraController owner, BackgroundEffect state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void execute() {
        // Without this null check, the first state could not be applied when no preview renderer
        // exists. The old renderer is paused before the swap.
        if (CameraController.getPreviewRenderer(owner) != null) {
            CameraController.getPreviewRenderer(owner).pause();
        }
        CameraController.setPreviewRenderer(owner, state);
    }
}
