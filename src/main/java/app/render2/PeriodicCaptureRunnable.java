package app.render2;

import app.render.RenderSurfaceView;

/**
 * A self-rescheduling runnable. Every intervalMs on the controller's handler, it queues a
 * FrameCaptureTask on the GL task queue. Once conversion is paused, it returns without reposting,
 * which ends the cycle.
 */
public class PeriodicCaptureRunnable implements Runnable {
    public final CameraController owner;
    public final int intervalMs;

    public PeriodicCaptureRunnable(CameraController owner, int intervalMs) {
        this.owner = owner;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        if (CameraController.isConvertPaused(owner)) {
            return;
        }
        FrameCaptureTask task = new FrameCaptureTask(this);
        RenderSurfaceView.EventRunnable glThread = owner.glTaskQueue;
        // With no queue the frame is skipped, but the timer still reposts itself.
        if (glThread != null) {
            glThread.runEvent(task);
        }
        CameraController.getHandler(owner).postDelayed(this, intervalMs);
    }
}
