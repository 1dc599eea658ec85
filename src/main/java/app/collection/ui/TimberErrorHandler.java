/*
 * A Kotlin function reference to Timber's e(Throwable), shared through one static instance and
 * wrapped by FunctionConsumer as the error callback of the presenter's Rx chains.
 */
package app.collection.ui;

import kotlin.jvm.functions.Function1;

/**
 * Logs an error passed in from an Rx chain and returns kotlin.Unit.INSTANCE.
 */
public final class TimberErrorHandler extends kotlin.jvm.internal.FunctionReference implements Function1 {
    public static final TimberErrorHandler instance = new TimberErrorHandler();

    public TimberErrorHandler() {
        super(1);
    }

    /**
     * The argument is cast to Throwable, so any other type throws ClassCastException here.
     */
    @Override
    public Object invoke(Object throwable) {
        timber.log.Timber.e((Throwable) throwable);

        return kotlin.Unit.INSTANCE;
    }

    /**
     * getName, getOwner and getSignature describe the target of invoke to Kotlin reflection:
     * method e on Timber, taking a Throwable and returning void.
     */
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
}
