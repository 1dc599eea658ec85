/*
 * In PurchaseComponent, the billing provider is the memoized BillingManager, while the string and
 * scheduler providers read the AppComponent uncached. The one formatter the component builds
 * therefore holds the shared BillingManager.
 */
package app.purchase.presenter;

import app.files.StringResolver;
import app.rx.SchedulerProvider;
import app.billing.BillingManager;

/**
 * Builds a new PurchaseInfoFormatter on each get(), taking fresh values from all three providers.
 * PurchaseComponent passes it to DoubleCheck.provider.
 */
public final class PurchasePresenterFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<BillingManager> billingManagerProvider;

    public final javax.inject.Provider<StringResolver> resourceProvider;

    public final javax.inject.Provider<SchedulerProvider> threadSchedulerProvider;

    public PurchasePresenterFactory(javax.inject.Provider<BillingManager> provider, javax.inject.Provider<StringResolver> provider2, javax.inject.Provider<SchedulerProvider> provider3) {
        this.billingManagerProvider = provider;
        this.resourceProvider = provider2;
        this.threadSchedulerProvider = provider3;
    }

    @Override
    public Object get() {
        javax.inject.Provider<BillingManager> provider = this.billingManagerProvider;
        javax.inject.Provider<StringResolver> provider2 = this.resourceProvider;
        javax.inject.Provider<SchedulerProvider> provider3 = this.threadSchedulerProvider;
        // The providers are read in argument order. A null from any of them makes the
        // PurchaseInfoFormatter constructor reject it through Intrinsics.
        return new PurchaseInfoFormatter(provider.get(), provider2.get(), provider3.get());
    }
}
