/*
 * Dagger AndroidInjector for GalleryGridView instances, with the matching abstract Builder type.
 */
package app.gallery.di;

import com.gartenex.livemessage.ui.gallery.view.GalleryGridView;

public interface GalleryGridPresenter extends dagger.android.AndroidInjector<GalleryGridView> {

    public abstract class Builder extends dagger.android.AndroidInjector.Builder<GalleryGridView> {}
}
