package app.render2;

import app.export.encode.RenderSession;

/**
 * Captures one frame at render size into the pending list. Then, if a frame sink exists, it
 * schedules message 5 on its handler after 100 ms, and it finally clears the controller's running
 * flag.
 */
public class StartCaptureTask extends Task {
    public final CameraController owner;

    public StartCaptureTask(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        int[] arr = CameraController.invokeReadPixels(owner, CameraController.getRenderWidth(owner), CameraController.getRenderHeight(owner), false);
        if (arr != null) {
            CameraController.getPendingBitmaps(owner).add(arr);
        }

        if (CameraController.getFrameSink(owner) != null) {
            ((RenderSession) CameraController.getFrameSink(owner)).handler.sendEmptyMessageDelayed(5, 100L);
        }

        // Running is cleared even when the read returned null or no sink exists.
        CameraController.setRunning(owner, false);
    }
}
