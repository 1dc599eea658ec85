package app.gallery.data;

import app.gallery.AlbumListView2;

import h.b.b.i_2;

import java.util.List;

public final class AlbumListConsumer<T> implements e.b.d.c_2 {
    public final AlbumListLoader presenter;

    public AlbumListConsumer(AlbumListLoader albumListPresenterImpl) {
        this.presenter = albumListPresenterImpl;
    }

    @Override
    public void accept(Object t) {
        // The view is fetched before the list is checked, so both an attached view and a list are
        // needed.
        final List albums = (List) t;
        AlbumListView2 requireView = this.presenter.requireView();

        i_2.a(albums, "it");
        requireView.showAlbums(albums);
    }
}
