/*
 * Receives the result of an asynchronous media query for the gallery. On completion it gives the
 * gallery's adapter the gallery listener. Then, off the main thread, it reads the DATA column of
 * every row into a list of file paths, closes the cursor, and posts submitList with those paths to
 * the album list view's UI thread.
 */
package app.gallery.adapter;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.gartenex.livemessage.ui.gallery.GalleryView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class MediaQueryHandler extends AsyncQueryHandler {

    public final GalleryView gallery;

    public MediaQueryHandler(GalleryView gallery, ContentResolver cr) {
        super(cr);
        this.gallery = gallery;
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);
        final GalleryAdapter adapter = GalleryView.getAdapter(gallery);
        AlbumClickListener listener = GalleryView.getListener(gallery);
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }
        adapter.listener = listener;
        // A null cursor ends the callback after the listener is set, leaving the adapter's list
        // unchanged.
        if (cursor == null) {
            return;
        }
        AsyncTask.execute(() -> {
            final List<String> paths = new ArrayList<>(cursor.getCount());
            for (int i = 0; i < cursor.getCount(); i++) {
                // Rows are visited by absolute position, so the cursor's starting position does
                // not matter.
                cursor.moveToPosition(i);
                paths.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            }
            cursor.close();
            GalleryView.getAlbumItemList(gallery).post(() -> GalleryView.getAdapter(gallery).submitList(paths));
        });
    }
}
