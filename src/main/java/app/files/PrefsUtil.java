/*
 * Reads and writes single boolean, int and string values in named SharedPreferences files. Every
 * method first rejects a null context, file name or key with an exception, and the string methods
 * also reject a null default or value. Each then opens the file by name in mode 0, which is
 * Context.MODE_PRIVATE. Setters write through an editor with apply, so later getters in the same
 * process see the new value at once while the disk write happens in the background. Getters return
 * the default only when the key is absent.
 */
package app.files;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsUtil {

    /**
     * Returns defaultValue when key is missing. If the key is stored under another type,
     * getBoolean throws ClassCastException.
     */
    public static final boolean getBooleanPref(Context context, String name, String key, boolean defaultValue) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "prefName");
            throw null;
        }

        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }

        // Android keeps one SharedPreferences object for each file name in a process, so repeated
        // calls with the same name share the same data.
        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        return preferences.getBoolean(key, defaultValue);
    }

    public static final void setBooleanPref(Context context, String name, String key, boolean value) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "prefName");
            throw null;
        }

        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        editor.putBoolean(key, value);
        // apply returns without waiting for the write and reports no failure, but a read straight
        // afterwards already sees value.
        editor.apply();
    }

    /**
     * Follows the same pattern as the boolean getter: it returns the stored int if present,
     * otherwise defaultValue, and throws ClassCastException if the key holds another type.
     */
    public static final int getIntPref(Context context, String name, String key, int defaultValue) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "prefName");
            throw null;
        }

        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }

        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Overwrites any earlier value stored under key in that file, whatever its type.
     */
    public static final void setIntPref(Context context, String name, String key, int value) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "prefName");
            throw null;
        }

        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static final String getStringPref(Context context, String name, String key, String defaultValue) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "prefName");
            throw null;
        }

        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }

        // A non-null default is required, so the value returned is never null when the key is
        // missing.
        if (defaultValue == null) {
            Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
            throw null;
        }

        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        String result = preferences.getString(key, defaultValue);

        // A null result raises NullPointerException, so the method never returns null.
        if (result == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return result;
    }

    public static final void setStringPref(Context context, String name, String key, String value) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "prefName");
            throw null;
        }

        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }

        // A null value is rejected rather than stored.
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            throw null;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The private constructor keeps the class from being created elsewhere; it is used only
     * through its static methods.
     */
    private PrefsUtil() {
    }

    static {
        new PrefsUtil();
    }
}
