package app.startup;

/**
 * Completion action that logs a fixed message with no format arguments.
 */
public final class AppStartLogger implements e.b.d.a_2 {
    public static final AppStartLogger INSTANCE = new AppStartLogger();

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        o.a.b_2.d.a("App starts successfully", objArr);
    }
}
