/*
 * Rx function that stores each TransactionDetails by passing it to the presenter's
 * repository.savePurchase and emits that call's result unchanged, so downstream steps receive the
 * repository's result rather than the transaction. A null transaction is rejected through
 * Intrinsics.
 */
package app.purchase.presenter;

import com.anjlab.android.iab.v3.TransactionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPriceMapper<T, R> implements io.reactivex.functions.Function {

    public final PurchasePresenter presenter;

    public ProductPriceMapper(PurchasePresenter purchasePresenter) {
        this.presenter = purchasePresenter;
    }

    @Override
    public Object apply(Object object) {
        TransactionDetails transaction = (TransactionDetails) object;
        if (transaction != null) {
            return this.presenter.repository.savePurchase(transaction);
        } else {
            Intrinsics.checkParameterIsNotNull(transaction, "it");
            throw null;
        }
    }
}
