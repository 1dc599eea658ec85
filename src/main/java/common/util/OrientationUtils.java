package common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Tells portrait from landscape for layout decisions.
 */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    /**
     * True for ORIENTATION_PORTRAIT; an undefined orientation is decided by the display, taller
     * than wide counting as portrait.
     */
    public static boolean isPortrait(Context context, int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels >= metrics.widthPixels;
    }
}
