package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics (the crash reporting service can't be had here): keys and exceptions go
 * to the log.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void setInt(String key, int value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
