/*
 * Handles each frame reported through PadStateHolder by passing it to the export presenter, which
 * it treats as a DrawingPresenter.
 */
package app.export;

import android.graphics.Bitmap;

import app.drawing.pad.PadStateHolder;

/**
 * Callback calls when the next bitmap is ready.
 */
public final class BitmapCallback implements PadStateHolder {

    public final ExportController presenter;

    public BitmapCallback(ExportController presenter) {
        this.presenter = presenter;
    }

    public void onFrameReady(int frameNumber, Bitmap sampleBitmap) {
        final DrawingPresenter dpresenter = presenter;
        // Set first so that onBitmapReady already sees this frame's index.
        dpresenter.frameIndex = frameNumber;

        dpresenter.onBitmapReady(frameNumber, sampleBitmap);
    }

}
