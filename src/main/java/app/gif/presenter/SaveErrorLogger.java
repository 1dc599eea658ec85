/*
 * A Kotlin function reference to Timber.e(Throwable), shared through INSTANCE. invoke casts its
 * argument to Throwable, logs it and returns Unit. The remaining overrides give its name, owner
 * class and JVM signature for Kotlin reflection.
 */
package app.gif.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

/**
 * Logs any error to timber.
 */
public final class SaveErrorLogger extends FunctionReference implements Function1 {
  public static final SaveErrorLogger INSTANCE = new SaveErrorLogger();

  @Override
  public Object invoke(Object obj) {
    // A non-Throwable argument throws ClassCastException here.
    Throwable e = (Throwable) obj;
    Timber.e(e);
    return Unit.INSTANCE;
  }

  public SaveErrorLogger() {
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
