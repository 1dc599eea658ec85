/*
 * Publisher that queries the media store for GIF images, newest taken first, then emits one list
 * of their file paths and completes. StickerPickerLayout wraps it in Single.fromPublisher and
 * subscribes on the IO scheduler, so the query runs off the main thread. If the query fails, the
 * error is logged, sent through onError and any cursor is closed. A null cursor yields an empty
 * list instead.
 */
package app.sticker.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import timber.log.Timber;

public final class GifCursorSource implements Publisher {

    @Override
    public final void subscribe(Subscriber subscriber) {
        Cursor cursor = null;

        try {
            // Only the _data column is requested. The selection keeps rows whose MIME type is GIF,
            // and the sort puts the newest date taken first.
            cursor = this.presenter.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "mime_type='image/gif'", null, "datetaken DESC");
            if (cursor != null) {
                cursor.getCount();
            }
        } catch (Exception e) {
            Timber.w("Exception thrown during handling EVENT_ARG_QUERY %s", e.getMessage());
            subscriber.onError(e);
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        List list;
        if (cursor != null) {
            // Rows are read by position from 0 to count minus 1, so the list keeps the query's
            // newest-first order.
            list = new ArrayList(cursor.getCount());
            int count = cursor.getCount();

            for (int index = 0; index < count; ++index) {
                cursor.moveToPosition(index);
                list.add(cursor.getString(cursor.getColumnIndex("_data")));
            }

            subscriber.onNext(list);
        } else {
            subscriber.onNext(EmptyList.INSTANCE);
        }

        // The cursor is closed before onComplete, so downstream code never holds an open cursor.
        if (cursor != null) {
            cursor.close();
        }

        subscriber.onComplete();
    }

    public final StickerPickerPresenter presenter;

    public GifCursorSource(StickerPickerPresenter presenter) {
        this.presenter = presenter;
    }
}
