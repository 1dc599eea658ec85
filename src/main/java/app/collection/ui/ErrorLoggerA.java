/*
 * Wraps Timber.e(Throwable) as a one-argument Kotlin function reference, so it can be passed
 * wherever a Function1 error handler is expected; invoke logs the throwable and returns Unit.
 */
package app.collection.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Function reference to the logger's e(Throwable).
 */
public final class ErrorLoggerA extends FunctionReference implements Function1 {
    public static final ErrorLoggerA instance = new ErrorLoggerA();
    public ErrorLoggerA() {
        // Arity 1 matches the single Throwable that invoke takes.
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final String getSignature() {
        // The name, descriptor and owner only describe Timber.e for Kotlin reflection and do not
        // change what invoke does.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object o1) {
        Throwable e = (Throwable) o1;
        Timber.e(e);
        return Unit.INSTANCE;
    }
}
