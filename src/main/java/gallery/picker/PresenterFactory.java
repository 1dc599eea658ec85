package gallery.picker;

import android.content.ContentResolver;
import android.content.Context;

import app.rx.RxSchedulers;

/**
 * Builds the gallery presenter on first lazy access, using the content resolver of the context
 * captured here.
 */
public final class PresenterFactory extends h.b.b.j_2 implements h.b.a.a_2 {
	
	public final Context context;
	
	public PresenterFactory(Context context) {
		super(0);
		this.context = context;
	}
	
	@Override
	public Object a() {
		ContentResolver contextResolver = this.context.getContentResolver();
		h.b.b.i_2.a(contextResolver, "context.contentResolver");
		return new GalleryPresenter(contextResolver, RxSchedulers.Companion.mainThread());
	}
}
