/*
 * Dagger module that provides a new BillingManager for the purchase activity on each call.
 * BillingManagerProvider calls it, and a null activity is rejected through Intrinsics.
 */
package app.purchase.di;

import app.billing.BillingManager;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseModule {

    public final BillingManager provideBillingManager(PurchaseActivity activity) {
        if (activity != null) {
            return new BillingManager(activity);
        } else {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
    }
}
