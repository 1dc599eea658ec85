/*
 * Timber tree that forwards warnings and more severe logs to Crashlytics, attaching priority, tag
 * and message as custom keys before recording the report.
 */
package app.startup;

import com.crashlytics.android.Crashlytics;

public final class CrashReportingTree extends timber.log.Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (message == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
            throw null;
        }
        // Verbose, debug and info messages are not reported
        if (!(priority == 2 || priority == 3 || priority == 4)) {
            Crashlytics.setInt("priority", priority);
            Crashlytics.setString("tag", tag);
            Crashlytics.setString("message", message);
            // Without a Throwable, a new Exception carrying the message is recorded, so every
            // reported log yields a non-fatal exception.
            if (t == null) {
                Crashlytics.logException(new Exception(message));
            } else {
                Crashlytics.logException(t);
            }
        }
    }
}
