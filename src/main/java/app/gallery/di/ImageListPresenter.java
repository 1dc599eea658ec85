/*
 * Dagger AndroidInjector for GalleryFragment parameterised with LiveDrawingScreen, with the
 * matching abstract Builder type.
 */
package app.gallery.di;

import app.export.LiveDrawingScreen;
import app.gallery.GalleryFragment;

public interface ImageListPresenter extends dagger.android.AndroidInjector<GalleryFragment<LiveDrawingScreen>> {

    public abstract class Builder extends dagger.android.AndroidInjector.Builder<GalleryFragment<LiveDrawingScreen>> {}
}
