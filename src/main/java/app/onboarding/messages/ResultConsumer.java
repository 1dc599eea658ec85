/*
 * Adapts a Kotlin Function1 to an Rx Consumer; each value goes to the function, whose result is
 * discarded but must not be null.
 */
package app.onboarding.messages;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public ResultConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }

    public final kotlin.jvm.functions.Function1 function;
}
