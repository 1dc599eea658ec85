/*
 * Empty marker type for GalleryPresenter's view, implemented by PickerView.
 */
package gallery.picker;

public interface GalleryView2 {
	
}
