/*
 * RxJava function used with onErrorReturn: whatever Throwable arrives, it returns
 * PurchaseEntity.EMPTY, so a failed purchase lookup still emits a value, and only a null input
 * ends in an exception.
 */
package app.purchase.db;

import app.model.PurchaseEntity;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyOnErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final EmptyOnErrorMapper INSTANCE = new EmptyOnErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }
        return PurchaseEntity.EMPTY;
    }
}
