package app.purchase.presenter;

import c.c.a.a.a.f_2;

import app.base.AttachableView;
import app.files.ResourceStringProvider;
import app.files.StringResolver;
import app.rx.SchedulerProvider;
import app.billing.BillingManager;
import app.purchase.db.PurchaseRepository;
import app.purchase.ui.PurchaseSuccessView;
import app.purchase.ui.PurchasedItemViewModel;

import h.b.b.i_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Presenter for the purchase success view. It turns one purchase into title, date, time and order
 * id strings.
 */
public final class PurchaseInfoFormatter extends AttachableView<PurchaseSuccessView> {

    public final BillingManager billingManager;

    public final StringResolver resourceProvider;
    public final SchedulerProvider threadScheduler;

    public final PurchasedItemViewModel formatPurchase(f_2 purchase) {
        String productId = purchase.c_4;
        i_2.a(productId, "purchase.productId");
        StringResolver resolver = this.resourceProvider;
        // Uses the same productId-keyed title map as PurchasePresenter, so an id must be present
        // there.
        int titleId = ((Number) h.a.b_2.a(PurchaseRepository.Companion.getPremiumTitleIds(), productId)).intValue();
        // resourceProvider must be a ResourceStringProvider, or this cast throws
        // ClassCastException.
        String title = ((ResourceStringProvider) resolver).getString(titleId);
        Date date = purchase.d;
        i_2.a(date, "purchase.purchaseTime");
        // Both formats use the default locale and time zone, so output varies by device. "hh:mm a"
        // is 12-hour, so 14:05 shows as "02:05 PM" in an English locale. New SimpleDateFormat
        // instances per call avoid sharing a non-thread-safe formatter.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = format.format(date);
        i_2.a(formattedDate, "format.format(date)");
        Date date2 = purchase.d;
        i_2.a(date2, "purchase.purchaseTime");
        SimpleDateFormat format2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String formattedTime = format2.format(date2);
        i_2.a(formattedTime, "format.format(date)");
        String orderId = purchase.a;
        i_2.a(orderId, "purchase.orderId");
        return new PurchasedItemViewModel(title, formattedDate, formattedTime, orderId);
    }

    public PurchaseInfoFormatter(BillingManager billingManager, StringResolver resourceProvider, SchedulerProvider threadScheduler) {
        // Arguments are checked in order, and the first null one is reported.
        if (billingManager == null) {
            i_2.a("billingManager");
            throw null;
        } else if (resourceProvider == null) {
            i_2.a("resourceProvider");
            throw null;
        } else if (threadScheduler == null) {
            i_2.a("threadScheduler");
            throw null;
        } else {
            this.billingManager = billingManager;
            this.resourceProvider = resourceProvider;
            this.threadScheduler = threadScheduler;
        }
    }
}
