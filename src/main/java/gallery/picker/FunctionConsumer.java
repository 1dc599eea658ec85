/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; accept invokes it and throws if the
 * function returns null.
 */
package gallery.picker;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
	
	public final kotlin.jvm.functions.Function1 function;
	
	@Override
	public final void accept(Object it) {
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(it), "invoke(...)");
	}
	
	public FunctionConsumer(kotlin.jvm.functions.Function1 function) {
		this.function = function;
	}
}
