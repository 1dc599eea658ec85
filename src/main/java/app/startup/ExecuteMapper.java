/*
 * Shared RxJava function that maps each StartupTask to the result of its execute(); a null task
 * throws instead.
 */
package app.startup;

import app.startup2.StartupTask;

public final class ExecuteMapper<T, R> implements io.reactivex.functions.Function {
    public static final ExecuteMapper INSTANCE = new ExecuteMapper<>();

    @Override
    public Object apply(Object o) {
        StartupTask it = (StartupTask) o;
        if (it != null) {
            return it.execute();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
