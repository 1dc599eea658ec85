/*
 * Returns the ContentResolver of the supplied Context. It throws when the context is null, and
 * also when the context yields no resolver.
 */
package app.gallery.di;

import android.content.ContentResolver;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContentResolverProvider {
    public final ContentResolver provideContentResolver(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
        return contentResolver;
    }
}
