/*
 * Turns a billing PurchaseData into the PurchasedItemViewModel for the purchase success screen,
 * and also acts as the presenter attached to a PurchaseSuccessView. PurchaseDataMapper calls
 * formatPurchase for each transaction, and PurchaseViewConsumer passes the result to the attached
 * PurchaseSuccessFragment. The billing manager and scheduler are stored, but formatPurchase uses
 * only the string resolver. PurchaseComponent keeps one instance per component and gives it to
 * every PurchaseSuccessFragment.
 */
package app.purchase.presenter;

import com.anjlab.android.iab.v3.PurchaseData;

import app.base.AttachableView;
import app.files.ResourceStringProvider;
import app.files.StringResolver;
import app.rx.SchedulerProvider;
import app.billing.BillingManager;
import app.purchase.db.PurchaseRepository;
import app.purchase.ui.PurchaseSuccessView;
import app.purchase.ui.PurchasedItemViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PurchaseInfoFormatter extends AttachableView<PurchaseSuccessView> {

    public final BillingManager billingManager;

    public final StringResolver resourceProvider;
    public final SchedulerProvider threadScheduler;

    /**
     * Builds the model from four values: the localized title found by product ID, the formatted
     * purchase date, the formatted purchase time, and the order ID. Each of these goes through an
     * Intrinsics non-null check.
     */
    public final PurchasedItemViewModel formatPurchase(PurchaseData purchase) {
        String productId = purchase.productId;
        Intrinsics.checkExpressionValueIsNotNull(productId, "purchase.productId");
        StringResolver resolver = this.resourceProvider;
        // MapsKt.getValue throws NoSuchElementException when productId has no entry in the premium
        // title map, so only product IDs listed there can be formatted.
        int titleId = ((Number) kotlin.collections.MapsKt.getValue(PurchaseRepository.Companion.getPremiumTitleIds(), productId)).intValue();
        String title = ((ResourceStringProvider) resolver).getString(titleId);
        Date date = purchase.purchaseTime;
        Intrinsics.checkExpressionValueIsNotNull(date, "purchase.purchaseTime");
        // Formats as two-digit day, two-digit month and four-digit year joined by dashes, in the
        // default locale. A new SimpleDateFormat per call means no instance is shared between
        // calls or threads.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = format.format(date);
        Intrinsics.checkExpressionValueIsNotNull(formattedDate, "format.format(date)");
        Date date2 = purchase.purchaseTime;
        Intrinsics.checkExpressionValueIsNotNull(date2, "purchase.purchaseTime");
        // hh is the 12-hour clock (01 to 12) and a is the AM/PM marker, so 14:05 becomes 02:05 PM
        // in an English locale; the marker text follows the default locale.
        SimpleDateFormat format2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String formattedTime = format2.format(date2);
        Intrinsics.checkExpressionValueIsNotNull(formattedTime, "format.format(date)");
        String orderId = purchase.orderId;
        Intrinsics.checkExpressionValueIsNotNull(orderId, "purchase.orderId");
        return new PurchasedItemViewModel(title, formattedDate, formattedTime, orderId);
    }

    /**
     * All three dependencies are required. They are checked in order billingManager,
     * resourceProvider, threadScheduler, and the first null one is rejected through Intrinsics,
     * naming that parameter.
     */
    public PurchaseInfoFormatter(BillingManager billingManager, StringResolver resourceProvider, SchedulerProvider threadScheduler) {
        if (billingManager == null) {
            Intrinsics.checkParameterIsNotNull(billingManager, "billingManager");
            throw null;
        } else if (resourceProvider == null) {
            Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
            throw null;
        } else if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        } else {
            this.billingManager = billingManager;
            this.resourceProvider = resourceProvider;
            this.threadScheduler = threadScheduler;
        }
    }
}
