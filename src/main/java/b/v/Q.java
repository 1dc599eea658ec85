package b.v;

import android.content.Intent;

import dagger.internal.Preconditions;

/**
 * The app's shared static helpers, called from many packages.
 */
public final class Q {
    private Q() {
    }

    /**
     * Lets an intent start an activity from a non-activity context.
     */
    public static void a(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static <T> T b(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T a(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
