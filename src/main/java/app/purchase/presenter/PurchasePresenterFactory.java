package app.purchase.presenter;

import app.files.StringResolver;
import app.rx.SchedulerProvider;
import app.billing.BillingManager;

/**
 * Builds a new PurchaseInfoFormatter on each get(), taking fresh values from all three providers.
 * PurchaseComponent passes it to d.b.a_2.b.
 */
public final class PurchasePresenterFactory implements d.b.b_2 {

    public final f.a.a_2<BillingManager> billingManagerProvider;

    public final f.a.a_2<StringResolver> resourceProvider;

    public final f.a.a_2<SchedulerProvider> threadSchedulerProvider;

    public PurchasePresenterFactory(f.a.a_2<BillingManager> provider, f.a.a_2<StringResolver> provider2, f.a.a_2<SchedulerProvider> provider3) {
        this.billingManagerProvider = provider;
        this.resourceProvider = provider2;
        this.threadSchedulerProvider = provider3;
    }

    @Override
    public Object get() {
        f.a.a_2<BillingManager> provider = this.billingManagerProvider;
        f.a.a_2<StringResolver> provider2 = this.resourceProvider;
        f.a.a_2<SchedulerProvider> provider3 = this.threadSchedulerProvider;
        // Argument order must match the constructor: billing manager, string resolver, then
        // scheduler.
        return new PurchaseInfoFormatter(provider.get(), provider2.get(), provider3.get());
    }
}
