/*
 * Rx consumer that forwards each emitted album list to the view attached to the given
 * AlbumListLoader. It fetches that view through requireView on every call and rejects a null list
 * before showing it.
 */
package app.gallery.data;

import app.gallery.AlbumListView2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumListConsumer<T> implements io.reactivex.functions.Consumer {
    public final AlbumListLoader presenter;

    public AlbumListConsumer(AlbumListLoader albumListPresenterImpl) {
        this.presenter = albumListPresenterImpl;
    }

    @Override
    public void accept(Object t) {
        final List albums = (List) t;
        AlbumListView2 requireView = this.presenter.requireView();

        Intrinsics.checkExpressionValueIsNotNull(albums, "it");
        requireView.showAlbums(albums);
    }
}
