/*
 * Rx consumer that feeds each item to the wrapped Kotlin function and fails if that function
 * returns null. Unit-returning functions like ErrorLogger satisfy the check.
 */
package app.gallery.data;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public ErrorConsumer2(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object it) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(it), "invoke(...)");
    }
}
