/*
 * RxJava Consumer that forwards each value to a Kotlin one-argument function, discarding its
 * result but throwing if that result is null.
 */
package app.startup;

public final class ConsumerWrapper implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 action;

    public ConsumerWrapper(kotlin.jvm.functions.Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object it) {
        Object invoke = action.invoke(it);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
