/*
 * Main-thread consumer for a selected image path. It reads the listener from the presenter's
 * PickerView, follows TouchCallback.owner to the PickerTypeCallback's host and calls loadImageUri
 * with the path and 0. A null listener throws the Kotlin uninitialized-property exception.
 */
package gallery.picker;

import app.drawing.pad.PickerTypeCallback;
import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;

public final class SelectionConsumer<T> implements io.reactivex.functions.Consumer {
    public final GalleryPresenter presenter;

    public SelectionConsumer(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object it) {
        String path = (String)it;
        PickerView view = (PickerView)GalleryPresenter.getView(this.presenter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(path, "it");
        ColorSelectListener listener = view.listener;
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        } else {
            TouchCallback callback = (TouchCallback)listener;
            ((PickerTypeCallback)callback.owner.callback).host.loadImageUri(path, 0);
        }
    }
}
