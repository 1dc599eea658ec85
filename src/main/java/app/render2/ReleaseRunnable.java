package app.render2;

import app.export.encode.RenderSession;

/**
 * Stops background rendering. It interrupts the render thread, which ends RenderLoop's loop, tells
 * the frame sink the render finished, and resets the tracked state to 0.
 */
public class ReleaseRunnable implements Runnable {
    public final CameraController owner;

    public ReleaseRunnable(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (CameraController.getRenderThread(owner) != null) {
            CameraController.getRenderThread(owner).interrupt();
        }

        // A non-null sink is cast to RenderSession, so it must be one.
        if (CameraController.getFrameSink(owner) != null) {
            ((RenderSession) CameraController.getFrameSink(owner)).onRenderFinish2();
        }

        CameraController.getRenderStateObject(owner).setState(0);
    }
}
