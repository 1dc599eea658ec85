package app.purchase.presenter;

import c.c.a.a.a.f_2;
import c.c.a.a.a.k_2;

import h.b.b.i_2;

/**
 * Turns a transaction into a PurchasedItemViewModel by formatting the purchase data nested inside
 * it.
 */
public final class PurchaseDataMapper<T, R> implements e.b.d.d_2<T, R> {

    public final PurchaseInfoFormatter formatter;

    public PurchaseDataMapper(PurchaseInfoFormatter purchaseInfoFormatter) {
        this.formatter = purchaseInfoFormatter;
    }

    @Override
    public Object apply(Object object) {
        k_2 transaction = (k_2) object;
        if (transaction != null) {
            PurchaseInfoFormatter purchaseInfoFormatter = this.formatter;
            // Reached only for a non-null transaction. The nested purchase data is passed on
            // unchanged.
            f_2 purchaseData = transaction.e.c_4;
            i_2.a(purchaseData, "it.purchaseInfo.purchaseData");
            return purchaseInfoFormatter.formatPurchase(purchaseData);
        }
        i_2.a("it");
        throw null;
    }
}
