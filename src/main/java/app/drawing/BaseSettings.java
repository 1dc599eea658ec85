/*
 * Abstract base that holds a required Context for settings classes; construction fails on a null
 * context, and subclasses supply the default pen color.
 */
package app.drawing;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSettings {
    public final Context context;

    public abstract int getDefaultPenColor();

    public BaseSettings(Context context) {
        if (context != null) {
            this.context = context;
        } else {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }
}
