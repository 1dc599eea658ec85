package app.gallery.di;

import android.content.ContentResolver;
import android.content.Context;

import h.b.b.i_2;

public final class ContentResolverProvider {
    /**
     * Returns the context's resolver. A null context is rejected before any lookup.
     */
    public final ContentResolver provideContentResolver(final Context context) {
        if (context == null) {
            i_2.a("context");
            throw null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        i_2.a(contentResolver, "context.contentResolver");
        return contentResolver;
    }
}
