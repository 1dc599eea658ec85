package gallery.picker;

import app.drawing.pad.PickerTypeCallback;
import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;

/**
 * Loads the selected path into the toolbar host reached through the listener. Throws if
 * setListener was never called.
 */
public final class SelectionConsumer<T> implements e.b.d.c_2 {
    public final GalleryPresenter presenter;

    public SelectionConsumer(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object it) {
        String path = (String)it;
        PickerView view = (PickerView)GalleryPresenter.getView(this.presenter);
        h.b.b.i_2.a(path, "it");
        ColorSelectListener listener = view.listener;
        if (listener == null) {
            h.b.b.i_2.b("listener");
            throw null;
        } else {
            TouchCallback callback = (TouchCallback)listener;
            ((PickerTypeCallback)callback.owner.toolbar).host.loadImageUri(path, 0);
        }
    }
}
