/*
 * Rx consumer that passes each received item to the wrapped Kotlin function and requires the
 * result to be non-null. A function that returns Unit, such as ErrorHandler, passes this check.
 */
package app.gallery.data;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public ErrorConsumer(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object it) {
    Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(it), "invoke(...)");
    }
}
