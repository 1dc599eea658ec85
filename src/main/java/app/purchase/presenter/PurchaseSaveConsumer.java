/*
 * Rx consumer that takes each PurchaseEntity and has the presenter's navigator show the purchase
 * fragment for that entity's productId.
 */
package app.purchase.presenter;

import app.model.PurchaseEntity;

public final class PurchaseSaveConsumer<T> implements io.reactivex.functions.Consumer {

    public final PurchasePresenter presenter;

    public PurchaseSaveConsumer(PurchasePresenter purchasePresenter) {
        this.presenter = purchasePresenter;
    }

    @Override
    public void accept(Object object) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) object;
        this.presenter.navigator.showPurchaseFragment(purchaseEntity.productId);
    }
}
