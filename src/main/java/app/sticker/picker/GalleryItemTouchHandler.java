/*
 * Hover callback that StickerPickerLayout installs as the adapter's touchListener.
 * GalleryItemHolder calls it with the hovered view, a path index and the MotionEvent. It resolves
 * the index against the presenter's paths and passes the view, the path and the event's action
 * code to the layout's current listener through TouchCallback.onToolbarAction.
 */
package app.sticker.picker;

import android.view.MotionEvent;
import android.view.View;

import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemTouchHandler extends Lambda implements Function3 {

    public final StickerPickerLayout picker;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        View view = (View) p1;
        int index = ((Number) p2).intValue();
        MotionEvent event = (MotionEvent) p3;
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else if (event == null) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        } else {
            StickerPickerPresenter presenter = StickerPickerLayout.access$getPresenterOf(this.picker);
            int action = event.getAction();
            // The index is the adapter position minus one for the header; for example, adapter
            // position 3 reads paths.get(2).
            String path = presenter.paths.get(index);

            StickerPickerLayout pickerView = (StickerPickerLayout) presenter.requireView();
            if (path == null) {
                Intrinsics.checkParameterIsNotNull(path, "path");
                throw null;
            } else {
                ColorSelectListener selectListener = pickerView.listener;
                if (selectListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                } else {
                    ((TouchCallback) selectListener).onToolbarAction(view, path, action);
                    return Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * The listener argument is not kept. invoke reads the layout's listener field on each call
     * instead.
     */
    public GalleryItemTouchHandler(StickerPickerLayout picker, ColorSelectListener listener) {
        super(3);
        this.picker = picker;
    }
}
