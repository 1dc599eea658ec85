/*
 * Callback through which a loaded album list is handed over for display.
 */
package app.gallery;

import app.gallery.adapter.AlbumItem;

import java.util.List;

public interface AlbumListView2 {
    void showAlbums(final List<AlbumItem> albumList);
}
