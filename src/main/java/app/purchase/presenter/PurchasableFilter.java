package app.purchase.presenter;

import app.model.RestoreResult;

import h.b.b.i_2;

/**
 * Keeps only restore results with non-null content. A null result itself is rejected rather than
 * filtered out.
 */
public final class PurchasableFilter<T> implements e.b.d.e_2 {

    public static final PurchasableFilter INSTANCE = new PurchasableFilter<>();

    @Override
    public boolean test(Object object) {
        RestoreResult restoreResult = (RestoreResult) object;
        if (restoreResult != null) {
            return restoreResult.content != null;
        }
        i_2.a("it");
        throw null;
    }
}
