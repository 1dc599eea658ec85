package app.purchase.presenter;

import c.c.a.a.a.k_2;

import h.b.b.i_2;

/**
 * Maps a transaction to whatever the presenter's repository returns when saving it. A null
 * transaction is never saved.
 */
public final class ProductPriceMapper<T, R> implements e.b.d.d_2 {

    public final PurchasePresenter presenter;

    public ProductPriceMapper(PurchasePresenter purchasePresenter) {
        this.presenter = purchasePresenter;
    }

    @Override
    public Object apply(Object object) {
        k_2 transaction = (k_2) object;
        if (transaction != null) {
            return this.presenter.repository.savePurchase(transaction);
        } else {
            i_2.a("it");
            throw null;
        }
    }
}
