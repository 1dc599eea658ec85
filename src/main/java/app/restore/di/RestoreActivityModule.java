/*
 * Dagger module that makes a new BillingManager bound to the given activity on every call and
 * rejects a null activity; any reuse of that instance comes from the component's DoubleCheck
 * wrapper.
 */
package app.restore.di;

import app.billing.BillingManager;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreActivityModule {

    public final BillingManager providePresenter(
            RestorePurchaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        return new BillingManager(activity);
    }
}
