/*
 * Singleton callable that casts its argument to Throwable, logs it through Timber.e and returns
 * Unit.
 */
package app.gallery.data;

import kotlin.jvm.internal.Reflection;

/** Function reference that logs the given throwable. */
public final class ErrorHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        // An argument that is not a Throwable fails this cast with a ClassCastException.
        Throwable th = (Throwable) error;
        timber.log.Timber.e(th);

        return kotlin.Unit.INSTANCE;
    }



    /**
     * getName, getOwner and getSignature together describe the referenced target to Kotlin
     * reflection: Timber's e, taking a Throwable and returning void.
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
