/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer by invoking it with each value.
 */
package app.collection.ui;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final Function1 action;

    public FunctionConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        // A null result from the action makes the check throw, so the action must return a
        // non-null value such as Unit.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(value), "invoke(...)");
    }
}
