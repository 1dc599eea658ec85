package app.drawing;

import android.content.Context;

/**
 * Settings kept in a named preferences file: the context to reach it and string reads and
 * writes. DrawingPreferences is the "LiveDrawingPreference" store.
 */
public abstract class PreferenceStore extends BaseSettings {

    public abstract String getString(String key, String defaultValue);

    public abstract void putString(String key, String value);

    public PreferenceStore(Context context) {
        super(context);
    }
}
