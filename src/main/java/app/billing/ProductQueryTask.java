/*
 * Callable behind BillingManager.queryProduct: each call fetches the processor's transaction
 * details for the stored product id and wraps whatever comes back, null included, in a
 * RestoreResult.
 */
package app.billing;

import app.model.RestoreResult;

import java.util.concurrent.Callable;

public final class ProductQueryTask<V> implements Callable<RestoreResult> {
    public final BillingManager billingManager;

    public final String productId;

    @Override
    public final RestoreResult call() {
        return new RestoreResult(BillingManager.getBillingClient(this.billingManager).getPurchaseTransactionDetails(this.productId));
    }

    public ProductQueryTask(BillingManager billingManager, String str) {
        this.billingManager = billingManager;
        this.productId = str;
    }
}
