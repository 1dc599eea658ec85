package app.restore.model;

import app.export.error.ExportMessageException;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Second stage of a restore request: it takes the Boolean that the billing manager's restore call
 * emits. On true it queries the clicked product and hands the result to RestoreResultMapper. On
 * false the chain fails with a restore error, which ErrorMessageConsumer shows.
 */
public final class RestoreRequestFunction<T, R> implements io.reactivex.functions.Function {
    public final RestorePurchaseViewModel viewModel;
    public final String productId;

    public RestoreRequestFunction(RestorePurchaseViewModel restorePurchaseViewModel, String str) {
        this.viewModel = restorePurchaseViewModel;
        this.productId = str;
    }

    @Override
    public Object apply(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            Single single;
            boolean booleanValue = bool.booleanValue();
            if (booleanValue) {
                // The function itself is passed to the mapper, so the mapper can reach the view
                // model through it.
                single = this.viewModel.billingManager.queryProduct(this.productId).flatMap(new RestoreResultMapper<>(this));
            } else {
                single = Single.error(new ExportMessageException("Restore purchase error"));
            }
            return single;
        }
        Intrinsics.checkParameterIsNotNull(bool, "it");
        throw null;
    }
}
