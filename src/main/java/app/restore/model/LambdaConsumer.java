/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each item is passed to the
 * function, and the function's result must not be null, so a handler that returns Unit fits.
 */
package app.restore.model;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public LambdaConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(o), "invoke(...)");
    }
}
