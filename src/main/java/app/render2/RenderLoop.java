package app.render2;

/**
 * Converts pending frames at a fixed render size until the controller's render thread is
 * interrupted. It then pauses conversion, which also halts PeriodicCaptureRunnable. If the tracked
 * state is 3, it posts interrupt handling to the handler.
 */
public class RenderLoop implements Runnable {
    public final CameraController owner;

    public RenderLoop(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Width and height are read once, so a size change during the loop is not seen.
        int w = CameraController.getRenderWidth(owner);
        int h = CameraController.getRenderHeight(owner);
        // Keep converting frames until the render thread is interrupted.
        while (!CameraController.getRenderThread(owner).isInterrupted()) {
            CameraController.invokeConvertPendingFrame(owner, w, h);
        }

        // This re-check reads the same flag. isInterrupted does not clear it.
        if (CameraController.getRenderThread(owner).isInterrupted()) {
            CameraController.setConvertPaused(owner, true);

            if (CameraController.getRenderStateObject(owner).state == 3) {
                CameraController.getHandler(owner).post(() -> CameraController.invokeHandleBackgroundInterrupt(owner));
            }
        }
    }
}
