package app.render2;

/**
 * Resets the viewport to the controller's frame width and height, then refreshes the frame buffer.
 * The renderers are not touched.
 */
public class RefreshPreviewTask extends Task {
    public final CameraController owner;

    public RefreshPreviewTask(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        CameraController.invokeSetViewport(owner, CameraController.getFrameWidthValue(owner), CameraController.getFrameHeightValue(owner));
        CameraController.invokeRefreshFrameBuffer(owner);
    }
}
