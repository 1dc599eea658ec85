package app.render2;

/**
 * Resets the overlay renderer and then the preview renderer. It then restores the viewport to the
 * frame size and refreshes the frame buffer, the same way RefreshPreviewTask does.
 */
public class RestartPreviewTask extends Task {
    public final CameraController owner;

    public RestartPreviewTask(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Both renderers must be set, because neither call is null-checked.
        CameraController.getOverlayRenderer(owner).dispatchReset();
        CameraController.getPreviewRenderer(owner).dispatchReset();
        CameraController.invokeSetViewport(owner, CameraController.getFrameWidthValue(owner), CameraController.getFrameHeightValue(owner));
        CameraController.invokeRefreshFrameBuffer(owner);
    }
}
