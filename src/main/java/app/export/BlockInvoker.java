/*
 * Adapts a Kotlin no-argument function to an RxJava Action; run invokes it, discards the result
 * and throws if that result is null.
 */
package app.export;

import io.reactivex.functions.Action;

public final class BlockInvoker implements Action {
    public final kotlin.jvm.functions.Function0 block;

    public BlockInvoker(kotlin.jvm.functions.Function0 function0) {
        this.block = function0;
    }

    @Override
    public final void run() {
        Object invoke = this.block.invoke();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
