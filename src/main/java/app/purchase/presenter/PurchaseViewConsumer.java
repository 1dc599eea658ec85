/*
 * Rx consumer that passes each PurchasedItemViewModel to the formatter's attached view, which must
 * be a PurchaseSuccessFragment. The view is fetched and the null check on the item runs afterward,
 * so a null item fails in Intrinsics only after requireView() has been called.
 */
package app.purchase.presenter;

import app.purchase.ui.PurchaseSuccessFragment;
import app.purchase.ui.PurchasedItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseViewConsumer<T> implements io.reactivex.functions.Consumer {

    public final PurchaseInfoFormatter formatter;

    public PurchaseViewConsumer(PurchaseInfoFormatter purchaseInfoFormatter) {
        this.formatter = purchaseInfoFormatter;
    }

    @Override
    public void accept(Object object) {
        PurchasedItemViewModel it = (PurchasedItemViewModel) object;
        Object requireView = this.formatter.requireView();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ((PurchaseSuccessFragment) requireView).showItem(it);
    }
}
