/*
 * Shared RxJava Action that, when run, writes a debug log line saying the app started.
 */
package app.startup;

public final class AppStartLogger implements io.reactivex.functions.Action {
    public static final AppStartLogger INSTANCE = new AppStartLogger();

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        timber.log.Timber.d("App starts successfully", objArr);
    }
}
