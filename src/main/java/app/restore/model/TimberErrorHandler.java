/*
 * Kotlin function reference to Timber's e(Throwable), used as the error handler for the product
 * load. Invoking it logs the throwable and returns Unit. The name, owner and signature describe
 * the referenced function for Kotlin reflection.
 */
package app.restore.model;

import kotlin.jvm.internal.Reflection;

public final class TimberErrorHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final TimberErrorHandler INSTANCE = new TimberErrorHandler();

    public TimberErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        Throwable th = (Throwable) o1;
        timber.log.Timber.e(th);
        return kotlin.Unit.INSTANCE;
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
}
