/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each value through and
 * dropping the function's result.
 */
package effect.picker.adapter;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
  public final kotlin.jvm.functions.Function1 function;

  public FunctionConsumer(kotlin.jvm.functions.Function1 function) {
    super();
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    this.function.invoke(value);
  }
}
