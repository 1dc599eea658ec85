/*
 * Records which activity is resumed: onActivityResumed stores it, onActivityPaused clears it, and
 * the other lifecycle callbacks do nothing.
 */
package app.startup;

import android.app.Activity;
import android.os.Bundle;

/**
 * Follows the activities' lifecycle: keeps the activity in the foreground, if any.
 */
public final class ActivityTracker {
    /**
     * Null before the first resume and after the stored activity pauses.
     */
    public Activity resumedActivity;

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the stored one, so a late pause from an
        // activity already replaced by a newer resume leaves the newer one in place.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
