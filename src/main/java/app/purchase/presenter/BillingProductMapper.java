package app.purchase.presenter;

import app.model.RestoreResult;

import h.b.b.i_2;

/**
 * Unwraps a restore result to its content. That content can be null unless results were filtered
 * first.
 */
public final class BillingProductMapper<T, R> implements e.b.d.d_2<T, R> {

    public static final BillingProductMapper INSTANCE = new BillingProductMapper<>();

    @Override
    public Object apply(Object object) {
        RestoreResult restoreResult = (RestoreResult) object;
        if (restoreResult != null) {
            return restoreResult.content;
        }
        i_2.a("it");
        throw null;
    }
}
