/*
 * Success handler for a restore: it reloads the product list so the restored item's row shows its
 * new state, then opens the purchase screen for the restored product's id.
 */
package app.restore.model;

import app.model.PurchaseEntity;

public final class PurchaseRestoredConsumer<T> implements io.reactivex.functions.Consumer {
    public final RestorePurchaseViewModel viewModel;

    public PurchaseRestoredConsumer(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public void accept(Object o) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) o;
        this.viewModel.loadProducts();
        this.viewModel.appNavigation.startPurchaseActivity(purchaseEntity.productId);
    }
}
