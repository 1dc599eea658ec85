/*
 * Function object whose invoke casts its one argument to Throwable, passes it to Timber.e and
 * returns Unit, while getOwner, getName and getSignature describe that target. ItemClickHandler
 * wraps the shared instance in a FunctionConsumer as its Rx error callback.
 */
package gallery.picker;

public final class ErrorLogFallback extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final ErrorLogFallback instance = new ErrorLogFallback();

    public ErrorLogFallback() {
        super(1);
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object value) {
        Throwable throwable = (Throwable)value;
        timber.log.Timber.e(throwable);
        return kotlin.Unit.INSTANCE;
    }
}
