/*
 * Singleton callable that casts its argument to Throwable, hands it to Timber.e and returns Unit,
 * so it fits Unit-returning consumers.
 */
package app.gallery.data;

import kotlin.jvm.internal.Reflection;

/** Function reference that logs the given throwable. */
public final class ErrorLogger extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        // The cast fails with a ClassCastException for any argument that is not a Throwable.
        Throwable th = (Throwable) error;
        timber.log.Timber.e(th);

        return kotlin.Unit.INSTANCE;
    }



    /**
     * These three methods identify the target of the reference for Kotlin reflection: the method e
     * on Timber with a single Throwable parameter.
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
