/*
 * Passes drawing pad events straight into a shared DrawingPresenter by writing its fields and
 * calling its overlay and state methods. Guide-shown and resume both put the presenter's state
 * machine into state 0 and show the overlay, and hide puts it into state 1 and hides the overlay.
 * Clear and destroy drop the pending action. Undo and guide-toggle events are ignored.
 */
package app.export;

import app.drawing.pad.DrawingPadListener;

public class ControllerEventListener implements DrawingPadListener {
    public final DrawingPresenter controller;

    public ControllerEventListener(DrawingPresenter drawingPresenter) {
        this.controller = drawingPresenter;
    }

    @Override
    public void onSizeChanged(int size) {
        DrawingPresenter controller = this.controller;
        // Only a size that differs from the brush's current setting is passed to the stroke
        // controller, so an event repeating the current size does nothing.
        if (size != controller.brush.settings.size) {
            controller.drawingView.drawingController.setStrokeSize(size);
        }
    }

    @Override
    public void onClear() {
        this.controller.pendingAction = null;
    }

    @Override
    public void onUndo() {
    }

    @Override
    public void onGuideShown() {
        this.controller.stateManager.setState(0);
        this.controller.showOverlay();
    }

    @Override
    public void onResume() {
        this.controller.stateManager.setState(0);
        this.controller.showOverlay();
    }

    @Override
    public void onDrawingModeChanged(boolean z) {
        // Leaving drawing mode always hides the overlay. Entering it shows the overlay unless the
        // state machine is in state 2, the state in which LiveDrawingScreen stops an export on
        // detach.
        if (!z) {
            this.controller.hideOverlay();
            return;
        }
        DrawingPresenter controller = this.controller;
        if (controller.stateManager.state != 2) {
            controller.showOverlay();
        }
    }

    @Override
    public void onGuideToggled(boolean z) {
    }

    @Override
    public void onHide() {
        this.controller.stateManager.setState(1);
        this.controller.hideOverlay();
    }

    @Override
    public void onDestroy() {
        DrawingPresenter controller = this.controller;
        // Destroy also resets the in-progress flag, while clear resets only the pending action.
        controller.pendingAction = null;
        controller.actionInProgress = false;
    }

    /**
     * A picked background colour ends the pad's active state.
     */
    @Override
    public void setActive(boolean active) {
        this.controller.active = active;
    }
}
