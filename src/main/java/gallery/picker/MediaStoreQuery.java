package gallery.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Publisher that emits the image file paths from external media, newest first by date taken, and
 * then completes.
 */
public final class MediaStoreQuery<T> implements l.a.b_2<T> {
	
	public final GalleryPresenter presenter;
	
	@Override
	public final void a(l.a.c_2 subscriber) {
		Cursor cursor = null;
		
		try {
			// Only JPEG, PNG, BMP and WebP rows are selected, and only the file path column is
			// read.
			cursor = this.presenter.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "mime_type='image/jpeg' OR mime_type='image/png' OR mime_type='image/x-ms-bmp' OR mime_type='image/webp'", null, "datetaken DESC");
			if(cursor != null) {
				cursor.getCount();
			}
		}
		catch(Exception exception) {
			Object[] args = new Object[]{exception.getMessage()};
			o.a.b_2.d.e("Exception thrown during handling EVENT_ARG_QUERY %s", args);
			subscriber.a((Throwable)exception);
		}
		
		if(cursor != null) {
			ArrayList<String> paths = new ArrayList<>(cursor.getCount());
			int count = cursor.getCount();
			
			for(int i = 0; i < count; ++i) {
				cursor.moveToPosition(i);
				paths.add(cursor.getString(cursor.getColumnIndex("_data")));
			}
			
			subscriber.a((Object)paths);
		}
		else {
			// When there is no cursor, this emits h.a.e_2.a, the same value GalleryPresenter
			// starts with.
			subscriber.a((Object)h.a.e_2.a);
		}
		
		// The cursor is closed only after all rows have been copied.
		if(cursor != null) {
			cursor.close();
		}
		
		subscriber.a();
	}
	
	public MediaStoreQuery(GalleryPresenter presenter) {
		this.presenter = presenter;
	}
}
