package app.gallery.di;

import com.gartenex.livemessage.ui.gallery.view.GalleryGridView;

/**
 * Typed on GalleryGridView. The nested abstract class uses the same type argument.
 */
public interface GalleryGridPresenter extends d.a.a_2<GalleryGridView> {

    public abstract class GalleryGridPresenterBase extends d.a.a_2.a_3<GalleryGridView> {}
}
