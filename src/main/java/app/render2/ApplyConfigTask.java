/*
 * Runs as a Task that replaces the controller's overlay renderer with one built from the given
 * EffectNode. If an overlay renderer is already set, it is paused first.
 */
package app.render2;

import app.draw.brush.EffectNode;

public class ApplyConfigTask extends Task {
    public final CameraController owner;
    public final EffectNode config;

    public ApplyConfigTask(CameraController owner, EffectNode config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void execute() {
        // The null check lets the first configuration apply when no overlay exists yet. The
        // outgoing renderer is paused before the new one is stored.
        if (CameraController.getOverlayRenderer(owner) != null) {
            CameraController.getOverlayRenderer(owner).pause();
        }
        CameraController.setOverlayRenderer(owner, config);
    }
}
