/*
 * Marker type for click receivers; the view holders cast it to GuideEventHolder before use.
 */
package app.gallery.adapter;

public interface AlbumClickListener {
}
