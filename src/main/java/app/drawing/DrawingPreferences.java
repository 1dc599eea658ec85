/*
 * Reads and writes drawing settings in the LiveDrawingPreference file through PrefsUtil, using the
 * inherited context. The default pen color is the saved custom_pen_color, or the third entry of
 * the solid color palette when none is saved. The string helpers give the other classes key-based
 * access to the same file.
 */
package app.drawing;

import android.content.Context;

import app.files.ColorPalettes;
import app.files.PrefsUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingPreferences extends PreferenceStore {
    @Override
    public int getDefaultPenColor() {
        int defaults = ColorPalettes.solidColors[2];
        return PrefsUtil.getIntPref(this.context, "LiveDrawingPreference", "custom_pen_color", defaults);
    }

    public final String getString(String key, String defaultValue) {
        return PrefsUtil.getStringPref(this.context, "LiveDrawingPreference", key, defaultValue);
    }

    public final void putString(String key, String value) {
        PrefsUtil.setStringPref(this.context, "LiveDrawingPreference", key, value);
    }

    public DrawingPreferences(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }
}
