package app.purchase.presenter;

import kotlin.jvm.internal.Reflection;

// Function reference to the logger's error method, used as an error callback.
public final class ErrorLogger extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        Throwable th = (Throwable) object;
        timber.log.Timber.e(th);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * These three members describe the referenced method: name "e", owner Timber, and a
     * descriptor taking Throwable and returning void.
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
