package app.render2;

/**
 * Reads one frame at render size. When the read returns data, it appends the pixels to the
 * controller's pending bitmaps list. The runner supplies the controller.
 */
public class FrameCaptureTask extends Task {
    public final PeriodicCaptureRunnable captureRunner;

    public FrameCaptureTask(PeriodicCaptureRunnable captureRunner) {
        this.captureRunner = captureRunner;
    }

    @Override
    public void execute() {
        CameraController owner = captureRunner.owner;
        int width = CameraController.getRenderWidth(owner);
        int height = CameraController.getRenderHeight(captureRunner.owner);

        // Unlike BitmapCaptureTask, this passes true and uses render size rather than surface
        // size.
        int[] pixels = CameraController.invokeReadPixels(owner, width, height, true);

        if (pixels != null) {
            CameraController.getPendingBitmaps(captureRunner.owner).add(pixels);
        }
    }
}
