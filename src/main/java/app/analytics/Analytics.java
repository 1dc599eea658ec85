package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's events to the FirebaseAnalytics instance that the application sets at start.
 */
public final class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;

    public static void logEvent(String event, String value, String label) {
        Bundle params = new Bundle();
        params.putString("value", value);
        params.putString("label", label);
        firebaseAnalytics.logEvent(event, params);
    }
}
