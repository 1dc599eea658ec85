/*
 * Keeps a GalleryFragment reference behind the AlbumClickListener type and adds no behaviour of
 * its own.
 */
package app.gallery;

import app.gallery.adapter.AlbumClickListener;

public final class GuideEventHolder implements AlbumClickListener {
    public final GalleryFragment view;

    public GuideEventHolder(GalleryFragment galleryFragment) {
        this.view = galleryFragment;
    }
}
