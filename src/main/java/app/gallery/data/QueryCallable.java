/*
 * Runs the MediaStore image query through the ContentResolver held by the given ImageLoader and
 * returns the raw Cursor for a later mapping step.
 */
package app.gallery.data;

import android.provider.MediaStore;

import java.util.concurrent.Callable;

public final class QueryCallable<V> implements Callable {
    public final ImageLoader resolver;

    public QueryCallable(ImageLoader imageLoader) {
        this.resolver = imageLoader;
    }

    @Override
    public Object call() {
        final String[] projection = {"_data"};
        // Only JPEG, PNG, BMP and WebP rows match. Sorting by datetaken DESC puts the newest
        // images first.
        final String selection = "mime_type='image/jpeg' OR mime_type='image/png' OR mime_type='image/x-ms-bmp' OR mime_type='image/webp'";

        return resolver.resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, "datetaken DESC");
    }
}
