package app.startup;

import kotlin.jvm.internal.Reflection;

/**
 * Wraps Timber.e(Throwable); getName, getOwner and getSignature return that method's name, owner class and JVM signature.
 */
public final class ThrowableLogFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final ThrowableLogFunction INSTANCE = new ThrowableLogFunction();

    public ThrowableLogFunction() {
        super(1);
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

    /**
     * Always returns Unit.INSTANCE after logging.
     */
    @Override
    public Object invoke(Object arg) {
        Throwable p1 = (Throwable) arg;
        timber.log.Timber.e(p1);
        return kotlin.Unit.INSTANCE;
    }
}
