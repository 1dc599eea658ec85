/*
 * Zero-argument initializer that builds a GalleryAdapter with the shared diff callback, used by
 * PickerView's lazy adapter.
 */
package gallery.picker;

public final class GalleryAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	
	public static final GalleryAdapterFactory instance = new GalleryAdapterFactory();
	
	public GalleryAdapterFactory() {
		super(0);
	}
	
	@Override
	public Object invoke() {
		return new GalleryAdapter(GalleryAdapter.getDiffCallback());
	}
}
