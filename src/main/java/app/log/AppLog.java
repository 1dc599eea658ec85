/*
 * Forwards debug and error messages with their format arguments, and thrown exceptions, to Timber
 * through the shared logger instance.
 */
package app.log;

import timber.log.Timber;

/**
 * The app's logger: messages go on to Timber.
 */
public final class AppLog {
    public static final AppLog logger = new AppLog();

    public void debug(String message, Object[] args) {
        Timber.d(message, args);
    }

    public void error(String message, Object[] args) {
        Timber.e(message, args);
    }

    public void exception(Throwable throwable) {
        Timber.e(throwable);
    }
}
