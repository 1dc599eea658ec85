/*
 * Second function reference to Timber.e(Throwable) whose invoke, name, owner and signature match
 * ErrorLogger's line for line. invoke casts its argument to Throwable, so any other type fails
 * with ClassCastException, and returns Unit.INSTANCE, which lets it pass ResultConsumer's non-null
 * result check.
 */
package app.onboarding.messages;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Error logger
 */
public final class ErrorReporter extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    /**
     * Same behaviour as ErrorLogger. invoke passes each throwable to Timber.e and returns Unit.INSTANCE.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public Object invoke(Object argument) {
        Throwable error = (Throwable) argument;
        timber.log.Timber.e(error);
        return Unit.INSTANCE;
    }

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

    public ErrorReporter() {
        super(1);
    }
}
