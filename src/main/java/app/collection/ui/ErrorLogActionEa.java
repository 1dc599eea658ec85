/*
 * Function reference that logs a Throwable through Timber.e, shared as the single INSTANCE.
 * getName, getOwner and getSignature only describe the target for Kotlin reflection, while invoke
 * performs the logging.
 */
package app.collection.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorLogActionEa extends kotlin.jvm.internal.FunctionReference implements Function1 {
    public static final ErrorLogActionEa INSTANCE = new ErrorLogActionEa();

    public ErrorLogActionEa() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is cast to Throwable, so any other type throws ClassCastException; the
        // result is always Unit.
        Throwable th = (Throwable) arg;
        timber.log.Timber.e(th);
        return kotlin.Unit.INSTANCE;
    }
}
