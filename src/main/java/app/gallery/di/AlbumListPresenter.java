package app.gallery.di;

import com.gartenex.livemessage.ui.gallery.view.AlbumListView;

/**
 * Typed on AlbumListView. The nested abstract class uses the same type argument.
 */
public interface AlbumListPresenter extends d.a.a_2<AlbumListView> {

    public abstract class AlbumListPresenterBase extends d.a.a_2.a_3<AlbumListView> {}
}
