/*
 * Publisher that runs a MediaStore query when subscribed. It reads the _data column of external
 * images with four image MIME types, newest datetaken first, then emits the paths as one list and
 * completes. A failing query goes to onError without any onNext.
 */
package gallery.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public final class MediaStoreQuery<T> implements org.reactivestreams.Publisher<T> {
	
	public final GalleryPresenter presenter;
	
	@Override
	public final void subscribe(org.reactivestreams.Subscriber subscriber) {
		Cursor cursor = null;
		
		try {
			cursor = this.presenter.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "mime_type='image/jpeg' OR mime_type='image/png' OR mime_type='image/x-ms-bmp' OR mime_type='image/webp'", null, "datetaken DESC");
			if(cursor != null) {
				// getCount is called inside the try so that an exception it throws reaches onError
				// instead of escaping from the loop below.
				cursor.getCount();
			}
		}
		catch(Exception exception) {
			timber.log.Timber.w("Exception thrown during handling EVENT_ARG_QUERY %s", exception.getMessage());
			subscriber.onError(exception);
			if(cursor != null) {
				cursor.close();
			}
			return;
		}
		
		if(cursor != null) {
			ArrayList<String> paths = new ArrayList<>(cursor.getCount());
			int count = cursor.getCount();
			
			for(int i = 0; i < count; ++i) {
				cursor.moveToPosition(i);
				// _data is the only projected column, and each row adds one path in cursor order.
				paths.add(cursor.getString(cursor.getColumnIndex("_data")));
			}
			
			subscriber.onNext(paths);
		}
		else {
			// When there is no cursor, this emits EmptyList.INSTANCE, the same value GalleryPresenter
			// starts with.
			subscriber.onNext(kotlin.collections.EmptyList.INSTANCE);
		}
		
		if(cursor != null) {
			cursor.close();
		}
		
		subscriber.onComplete();
	}
	
	public MediaStoreQuery(GalleryPresenter presenter) {
		this.presenter = presenter;
	}
}
