package common.util;

import android.content.Context;

import b.v.Q;

/**
 * Tells portrait from landscape for layout decisions (the app's portrait test, Q.b).
 */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isPortrait(Context context, int orientation) {
        return Q.b(context, orientation);
    }
}
