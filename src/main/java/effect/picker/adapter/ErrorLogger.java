/*
 * A Kotlin function reference to Timber.e taking a Throwable, usable as an error handler once
 * wrapped, for example by FunctionConsumer.
 */
package effect.picker.adapter;

import kotlin.jvm.internal.Reflection;

public final class ErrorLogger extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
  /**
   * One shared instance, since the reference holds no state.
   */
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  public ErrorLogger() {
    super(1);
  }

  // logs the throwable
  @Override
  public Object invoke(Object value) {
    Throwable error = (Throwable)value;
    timber.log.Timber.e(error);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * getName, getOwner and getSignature report Timber.e(Throwable) as the target for Kotlin
   * reflection.
   */
  @Override
  public final String getName() {
    return "e";
  }

  @Override
  public final kotlin.reflect.KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
  }

  @Override
  public final String getSignature() {
    return "e(Ljava/lang/Throwable;)V";
  }
}
