/*
 * A Kotlin function reference to Timber.e(Throwable), kept as one shared INSTANCE. invoke casts
 * its argument to Throwable, logs it and returns Unit. getName, getOwner and getSignature identify
 * the referenced Timber function for Kotlin reflection.
 */
package app.stickerlist.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

/**
 * Logs any error to timber.
 */
public final class ErrorLogger extends FunctionReference implements Function1 {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  @Override
  public Object invoke(Object obj) {
    // A non-Throwable argument throws ClassCastException here.
    Throwable e = (Throwable) obj;
    Timber.e(e);
    return Unit.INSTANCE;
  }

  public ErrorLogger() {
    super(1);
  }

  @Override
  public final String getName() {
    return "e";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(Timber.class);
  }

  @Override
  public final String getSignature() {
    return "e(Ljava/lang/Throwable;)V";
  }
}
