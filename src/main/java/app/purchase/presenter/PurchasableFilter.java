/*
 * Rx predicate that passes a RestoreResult only when its content field, the field
 * BillingProductMapper emits, is non-null. A null RestoreResult is rejected through Intrinsics
 * rather than filtered out.
 */
package app.purchase.presenter;

import app.model.RestoreResult;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasableFilter<T> implements io.reactivex.functions.Predicate {

    public static final PurchasableFilter INSTANCE = new PurchasableFilter<>();

    @Override
    public boolean test(Object object) {
        RestoreResult restoreResult = (RestoreResult) object;
        if (restoreResult != null) {
            return restoreResult.content != null;
        }
        Intrinsics.checkParameterIsNotNull(restoreResult, "it");
        throw null;
    }
}
