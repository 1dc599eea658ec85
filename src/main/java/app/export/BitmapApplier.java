package app.export;

import android.graphics.Bitmap;

import app.drawing.pad.DrawingPad;
import app.model2.ImageSource;
import app.render.StrokePreviewController;

import io.reactivex.functions.Action;

/**
 * Applies the mapper's image source to the drawing pad when run.
 */
public final class BitmapApplier implements Action {
    public final BitmapMapper mapper;

    public BitmapApplier(BitmapMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void run() {
        BitmapMapper exportPresenterImpl = this.mapper;
        ImageSource wrapper = exportPresenterImpl.source;
        // Type 1 carries a bitmap. It replaces the controller bitmap, clears the background
        // colour, is saved and turns the guide off. Other types go through showPageImages.
        if (wrapper.type == 1) {
            DrawingPad view = exportPresenterImpl.presenter.drawingView;
            Bitmap bitmap2 = wrapper.bitmap;
            view.backgroundType = 1;
            StrokePreviewController l = view.drawingController;
            l.mBitmap = bitmap2;
            ((BitmapCallback) view.adapter).onFrameReady(0, bitmap2);
            view.backgroundColor = 0;
            view.settings.saveBackgroundImage(bitmap2);
            view.listener.onGuideToggled(false);
            view.saveBackgroundType();
        } else {
            exportPresenterImpl.presenter.drawingView.showPageImages(wrapper);
        }
    }
}
