/*
 * Dagger AndroidInjector for AlbumListView instances, with the matching abstract Builder type.
 */
package app.gallery.di;

import com.gartenex.livemessage.ui.gallery.view.AlbumListView;

public interface AlbumListPresenter extends dagger.android.AndroidInjector<AlbumListView> {

    public abstract class Builder extends dagger.android.AndroidInjector.Builder<AlbumListView> {}
}
