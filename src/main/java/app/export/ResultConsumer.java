/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; each accepted value is passed to
 * it, and a null result makes the check throw.
 */
package app.export;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {
    public final Function1 callback;

    public ResultConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object t) {
        Object invoke = this.callback.invoke(t);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
