/*
 * Lazy initializer for PickerView's presenter. It builds a GalleryPresenter from the captured
 * context's ContentResolver and the shared RxSchedulers instance, which later code casts back to
 * RxSchedulers.
 */
package gallery.picker;

import android.content.ContentResolver;
import android.content.Context;

import app.rx.RxSchedulers;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	
	public final Context context;
	
	public PresenterFactory(Context context) {
		super(0);
		this.context = context;
	}
	
	@Override
	public Object invoke() {
		ContentResolver contextResolver = this.context.getContentResolver();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contextResolver, "context.contentResolver");
		return new GalleryPresenter(contextResolver, RxSchedulers.companion.getInstance());
	}
}
