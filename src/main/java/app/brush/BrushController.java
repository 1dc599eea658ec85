package app.brush;

import android.content.Context;

import app.files.PrefsUtil;

/**
 * The drawing screen's brush: its settings start from the stored pen size, and the pen size
 * listener compares new sizes with them before resizing the renderer's brush.
 */
public final class BrushController {
    public final Context context;
    public final Settings settings = new Settings();

    public BrushController(Context context) {
        this.context = context;
        this.settings.size = PrefsUtil.getIntPref(context, "LiveDrawingPreference", "pen_size", 30);
    }

    public static final class Settings {
        public int size;
    }
}
