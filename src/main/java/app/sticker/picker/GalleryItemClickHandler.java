/*
 * Click callback that StickerPickerLayout installs on the sticker adapter; it gets the clicked
 * view and an index, and branches on the view's id. A gallery tile looks the index up in the
 * presenter's paths and sends that path to the host reached through the layout's current listener.
 * The header tile instead pushes the drawing pad's image loader onto its image picker, using the
 * listener captured at construction. Both branches expect the listener to be a TouchCallback whose
 * owner callback is a PickerTypeCallback.
 */
package app.sticker.picker;

import android.view.View;

import app.base.IdRes;
import app.drawing.pad.DrawingPadImpl;
import app.drawing.pad.PickerTypeCallback;
import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemClickHandler extends Lambda implements Function2 {

    public final StickerPickerLayout picker;

    public final ColorSelectListener listener;

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        // The header holder passes its raw adapter position here, and the header branch does not
        // use it.
        int index = ((Number) p2).intValue();
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else {
            if (view.getId() == IdRes.item_gallery_collection) {
                StickerPickerPresenter presenter = StickerPickerLayout.access$getPresenterOf(this.picker);
                // GalleryItemHolder has already subtracted one for the header, so index 0 is the
                // first path. This lines up because PickerListConsumer stores the same list in
                // paths that it submits to the adapter.
                String path = presenter.paths.get(index);
                StickerPickerLayout pickerView = (StickerPickerLayout) presenter.requireView();
                if (path == null) {
                    Intrinsics.checkParameterIsNotNull(path, "path");
                    throw null;
                }

                // The listener is read at call time from the layout. It throws while setListener
                // has not yet been called.
                ColorSelectListener selectListener = pickerView.listener;
                if (selectListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }

                ((PickerTypeCallback) ((TouchCallback) selectListener).owner.callback).host.loadImageFile(path);
            } else if (view.getId() == IdRes.item_gallery_header) {
                // the header item opens the image picker of the drawing pad
                DrawingPadImpl drawingPad = (DrawingPadImpl) ((PickerTypeCallback) ((TouchCallback) this.listener).owner.callback).host;
                drawingPad.imagePicker.pushChildController(drawingPad.imageLoader);
            }

            return Unit.INSTANCE;
        }
    }

    public GalleryItemClickHandler(StickerPickerLayout picker, ColorSelectListener listener) {
        super(2);
        this.picker = picker;
        this.listener = listener;
    }
}
