/*
 * Looks up string resources by id through a Context supplied at construction, as the one shown
 * implementation of StringResolver.
 */
package app.files;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStringProvider implements StringResolver {

    public String getString(int id) {
        // An id with no string resource makes getString throw Resources.NotFoundException.
        String string = context.getString(id);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(id)");
        return string;
    }

    public ResourceStringProvider(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        this.context = context;
    }

    public final Context context;
}
