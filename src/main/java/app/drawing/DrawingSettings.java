/*
 * Gives one entry point to the drawing settings. It builds a DrawingPreferences store from the
 * context and reads or writes pen color, pen size, effect type, background color, stroke data,
 * export quality and the demo flag under fixed keys. The background image is a file named
 * background in the app's files directory: saveBackgroundImage writes it asynchronously through
 * BackgroundSaver, and getBackgroundBitmap reads it back. The casts of store to DrawingPreferences
 * hold because the constructor only ever assigns one.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import b.v.Q;

import app.files.PrefsUtil;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DrawingSettings {
    public final BaseSettings store;
    public final Context context;

    /**
     * Returns the store's default pen color, which for DrawingPreferences is the saved custom
     * color or the palette fallback.
     */
    public final int getCustomPenColor() {
        return this.store.getDefaultPenColor();
    }

    /**
     * Effect type 5 keeps its color index under a separate key, so gradient and other effects
     * remember independent selections.
     */
    public final void setPenColorIndex(int effectType, int index) {
        if (effectType == 5) {
            PrefsUtil.setIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "gradient_pen_color_index", index);
        } else {
            PrefsUtil.setIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "pen_color_index", index);
        }
    }

    /**
     * The defaults differ by key: index 0 for effect type 5 and index 2 for every other type.
     */
    public final int getPenColorIndex(int effectType) {
        int defaults;
        if (effectType == 5) {
            defaults = PrefsUtil.getIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "gradient_pen_color_index", 0);
        } else {
            defaults = PrefsUtil.getIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "pen_color_index", 2);
        }

        return defaults;
    }

    public final String getBackgroundPath() {
        return context.getFilesDir().toString() + java.io.File.separator + "background";
    }


    public final void setBackgroundColor(int color) {
        PrefsUtil.setIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "background_color", color);
    }

    public final void setPenSize(int size) {
        PrefsUtil.setIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "pen_size", size);
    }

    /**
     * Returns null when the background file does not exist; otherwise the result comes from Q.i on
     * the same path.
     */
    public final Bitmap getBackgroundBitmap() {
        Bitmap newBitmap = null;
        File file = new File(this.getBackgroundPath());
        if (file.exists()) {
            newBitmap = Q.i(this.getBackgroundPath());
        }

        return newBitmap;
    }

    public final void setStrokeData(String strokeData) {
        if (strokeData == null) {
            Intrinsics.checkParameterIsNotNull(strokeData, "serializedString");
            throw null;
        } else {
            ((DrawingPreferences) this.store).putString("stroke_data", strokeData);
        }
    }

    public final void setEffectType(int effectType) {
        PrefsUtil.setIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "effect_type", effectType);
    }

    public final int getEffectType() {
        int result = PrefsUtil.getIntPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "effect_type", 3);
        // Stored values above 6 read as 0, so an unknown-effect code such as 100 becomes 0;
        // negative values pass through unchanged, and an unset value reads as 3.
        if (result > 6) result = 0;
        return result;
    }

    public final boolean isDemoPlayed() {
        return PrefsUtil.getBooleanPref(((DrawingPreferences) this.store).context, "LiveDrawingPreference", "demo_played", false);
    }

    public final String getExportQuality() {
        return ((DrawingPreferences) this.store).getString("export_quality", "high");
    }

    /**
     * The path is returned at once and the file is written later on AsyncTask's executor. A
     * getBackgroundBitmap call right after may therefore find no file or an older one, and nothing
     * is written when space is low.
     */
    public final String saveBackgroundImage(Bitmap bitmap) {
        if (bitmap == null) {
            Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
            throw null;
        } else {
            String loc = this.getBackgroundPath();
            AsyncTask.execute(new BackgroundSaver(bitmap, loc));
            return loc;
        }
    }

    public final void setExportQuality(String quality) {
        if (quality == null) {
            Intrinsics.checkParameterIsNotNull(quality, "quality");
            throw null;
        } else {
            ((DrawingPreferences) this.store).putString("export_quality", quality);
        }
    }

    public DrawingSettings(Context context) {
        if (context != null) {
            this.context = context;
            this.store = new DrawingPreferences(context);
        } else {
            Intrinsics.checkParameterIsNotNull(context, "mContext");
            throw null;
        }
    }
}
