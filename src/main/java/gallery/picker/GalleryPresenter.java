/*
 * Holds the state shared by the gallery picker: the ContentResolver that MediaStoreQuery queries,
 * the scheduler provider whose io and main-thread schedulers the Rx chains use, and the current
 * path list that the click and hover handlers index into. getView returns the attached view
 * through requireView and is how the consumers reach PickerView.
 */
package gallery.picker;

import android.content.ContentResolver;

import java.util.List;

import app.base.AttachableView;
import app.rx.SchedulerProvider;

public final class GalleryPresenter extends AttachableView<GalleryView2> {
	
	public final ContentResolver contentResolver;
	public final SchedulerProvider threadScheduler;
	public List<String> items;
	
	public GalleryPresenter(ContentResolver contextResolver, SchedulerProvider threadScheduler) {
		super();
		if(contextResolver == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(contextResolver, "contextResolver");
			throw null;
		}
		else {
			if(threadScheduler == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
				throw null;
			}
			
			this.contentResolver = contextResolver;
			this.threadScheduler = threadScheduler;
			// Stays EmptyList.INSTANCE until the first query result replaces it.
			this.items = kotlin.collections.EmptyList.INSTANCE;
		}
	}
	
	public static final GalleryView2 getView(GalleryPresenter presenter) {
		return presenter.requireView();
	}
}
