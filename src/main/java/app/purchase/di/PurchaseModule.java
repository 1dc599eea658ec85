package app.purchase.di;

import app.billing.BillingManager;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

import h.b.b.i_2;

public final class PurchaseModule {

    /**
     * Returns a new BillingManager for the given activity on each call. A null activity never
     * yields one.
     */
    public final BillingManager provideBillingManager(PurchaseActivity activity) {
        if (activity != null) {
            return new BillingManager(activity);
        } else {
            i_2.a("activity");
            throw null;
        }
    }
}
