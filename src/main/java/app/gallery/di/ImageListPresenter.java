package app.gallery.di;

import app.export.LiveDrawingScreen;
import app.gallery.GalleryFragment;

/**
 * Typed on the live drawing gallery fragment. The nested abstract class uses the same argument.
 */
public interface ImageListPresenter extends d.a.a_2<GalleryFragment<LiveDrawingScreen>> {

    public abstract class ImageListPresenterBase extends d.a.a_2.a_3<GalleryFragment<LiveDrawingScreen>> {}
}
