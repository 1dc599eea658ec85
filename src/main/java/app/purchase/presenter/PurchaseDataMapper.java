/*
 * Rx function that turns each TransactionDetails into a PurchasedItemViewModel by handing its
 * purchaseInfo.purchaseData to PurchaseInfoFormatter.formatPurchase. PurchaseViewConsumer can then
 * pass that model to the success screen.
 */
package app.purchase.presenter;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.TransactionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDataMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public final PurchaseInfoFormatter formatter;

    public PurchaseDataMapper(PurchaseInfoFormatter purchaseInfoFormatter) {
        this.formatter = purchaseInfoFormatter;
    }

    @Override
    public Object apply(Object object) {
        TransactionDetails transaction = (TransactionDetails) object;
        if (transaction != null) {
            PurchaseInfoFormatter purchaseInfoFormatter = this.formatter;
            // Both links must be present: a null purchaseInfo throws NullPointerException on this
            // line, and a null purchaseData fails the Intrinsics check just below.
            PurchaseData purchaseData = transaction.purchaseInfo.purchaseData;
            Intrinsics.checkExpressionValueIsNotNull(purchaseData, "it.purchaseInfo.purchaseData");
            return purchaseInfoFormatter.formatPurchase(purchaseData);
        }
        Intrinsics.checkParameterIsNotNull(transaction, "it");
        throw null;
    }
}
