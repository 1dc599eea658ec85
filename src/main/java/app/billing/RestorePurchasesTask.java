/*
 * Callable behind BillingManager.restorePurchases: each call makes the manager's processor reload
 * owned purchases from the store and boxes the boolean it reports.
 */
package app.billing;

import java.util.concurrent.Callable;

public final class RestorePurchasesTask<V> implements Callable<Boolean> {
    public final BillingManager billingManager;

    @Override
    public final Boolean call() {
        return Boolean.valueOf(BillingManager.getBillingClient(this.billingManager).loadOwnedPurchasesFromGoogle());
    }

    public RestorePurchasesTask(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
