/*
 * Adapts a Kotlin one-argument function to an Rx Consumer. Each item goes to the function, whose
 * result must be non-null, such as kotlin.Unit, or the Intrinsics check fails.
 */
package app.purchase.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapper implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public ConsumerWrapper(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.function.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
