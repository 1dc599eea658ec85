package app.purchase.presenter;

import app.purchase.ui.PurchaseSuccessFragment;
import app.purchase.ui.PurchasedItemViewModel;

import h.b.b.i_2;

/**
 * Shows each formatted item on the formatter's view, which must be a PurchaseSuccessFragment. The
 * view is fetched before the item is checked.
 */
public final class PurchaseViewConsumer<T> implements e.b.d.c_2 {

    public final PurchaseInfoFormatter formatter;

    public PurchaseViewConsumer(PurchaseInfoFormatter purchaseInfoFormatter) {
        this.formatter = purchaseInfoFormatter;
    }

    @Override
    public void accept(Object object) {
        PurchasedItemViewModel it = (PurchasedItemViewModel) object;
        Object requireView = this.formatter.requireView();
        i_2.a(it, "it");
        ((PurchaseSuccessFragment) requireView).showItem(it);
    }
}
