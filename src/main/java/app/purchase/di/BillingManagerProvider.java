/*
 * Dagger factory that builds a new BillingManager on each get() by passing the activity from the
 * activity provider to PurchaseModule.provideBillingManager. PurchaseComponent wraps it in
 * DoubleCheck.provider, so one BillingManager is reused per component.
 */
package app.purchase.di;

import b.v.Q;

import app.billing.BillingManager;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

public final class BillingManagerProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<PurchaseActivity> activity;
    public final PurchaseModule module;

    public BillingManagerProvider(PurchaseModule purchaseModule, javax.inject.Provider<PurchaseActivity> activity) {
        this.module = purchaseModule;
        this.activity = activity;
    }

    @Override
    public Object get() {
        BillingManager createBillingManager = this.module.provideBillingManager(this.activity.get());
        Q.b(createBillingManager, "Cannot return null from a non-@Nullable @Provides method");
        return createBillingManager;
    }
}
