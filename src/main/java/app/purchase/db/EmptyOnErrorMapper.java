package app.purchase.db;

import app.model.PurchaseEntity;

import h.b.b.i_2;

/**
 * Maps any throwable to PurchaseEntity.EMPTY and ignores its content; only a null throwable is
 * rejected.
 */
public final class EmptyOnErrorMapper<T, R> implements e.b.d.d_2 {
    public static final EmptyOnErrorMapper INSTANCE = new EmptyOnErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        return PurchaseEntity.EMPTY;
    }
}
