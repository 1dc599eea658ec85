/*
 * Adapts a Kotlin Function1 to an RxJava Consumer by invoking it on each value. A null return
 * fails the Kotlin null check with an exception.
 */
package app.stickerlist.presenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
  public final Function1 function;

  @Override
  public final void accept(Object obj) {
    Intrinsics.checkExpressionValueIsNotNull(function.invoke(obj), "invoke(...)");
  }

  public FunctionConsumer(Function1 function) {
    super();
    this.function = function;
  }
}
