package app.drawing;

import android.content.Context;

import h.b.b.i_2;

/**
 * Holds a non-null Context for subclasses, which supply the default pen color.
 */
public abstract class BaseSettings {
    public final Context context;

    public abstract int getDefaultPenColor();

    public BaseSettings(Context context) {
        if (context != null) {
            this.context = context;
        } else {
            i_2.a("context");
            throw null;
        }
    }
}
