/*
 * Reads the surface pixels at surface size. When both a listener and pixel data are present, it
 * turns them into a Bitmap and hands it to the listener through the controller's handler.
 */
package app.render2;

import android.graphics.Bitmap;

public class BitmapCaptureTask extends Task {
    public final CameraController owner;
    public final CameraController.BitmapListener callback;

    public BitmapCaptureTask(CameraController owner, CameraController.BitmapListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void execute() {
        int w = CameraController.getSurfaceWidth(owner);
        int h = CameraController.readSurfaceHeight(owner);

        int[] pixels = CameraController.invokeReadPixels(owner, w, h, false);
        // If the read returns null or no listener was given, nothing is delivered and the listener
        // is never called.
        if (callback != null && pixels != null) {
            final Bitmap bmp = CameraController.toBitmap(owner, pixels, w, h);
            // The Bitmap is built on the executing thread, but onBitmap runs wherever the handler
            // posts it. bmp is final so the lambda can capture it.
            CameraController.getHandler(owner).post(() -> callback.onBitmap(bmp));
        }
    }
}
