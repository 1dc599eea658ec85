/*
 * Rx function that emits the content field of each RestoreResult. PurchasableFilter is the
 * matching predicate that passes only results whose content is non-null. A null RestoreResult is
 * rejected through Intrinsics.
 */
package app.purchase.presenter;

import app.model.RestoreResult;

import kotlin.jvm.internal.Intrinsics;

public final class BillingProductMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final BillingProductMapper INSTANCE = new BillingProductMapper<>();

    @Override
    public Object apply(Object object) {
        RestoreResult restoreResult = (RestoreResult) object;
        if (restoreResult != null) {
            return restoreResult.content;
        }
        Intrinsics.checkParameterIsNotNull(restoreResult, "it");
        throw null;
    }
}
