package gallery.picker;

/**
 * Shared factory that builds the gallery adapter with the single shared diff callback.
 */
public final class GalleryAdapterFactory extends h.b.b.j_2 implements h.b.a.a_2 {
	
	public static final GalleryAdapterFactory instance = new GalleryAdapterFactory();
	
	public GalleryAdapterFactory() {
		super(0);
	}
	
	@Override
	public Object a() {
		return new GalleryAdapter(GalleryAdapter.getDiffCallback());
	}
}
