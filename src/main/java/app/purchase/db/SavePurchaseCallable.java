package app.purchase.db;

import app.model.PurchaseEntity;

import h.b.b.i_2;

import java.util.Date;
import java.util.concurrent.Callable;

public final class SavePurchaseCallable<V> implements Callable {
    public final PurchaseRepository repository;
    public final c.c.a.a.a.k_2 purchase;

    public SavePurchaseCallable(PurchaseRepository repository, c.c.a.a.a.k_2 purchase) {
        this.repository = repository;
        this.purchase = purchase;
    }

    @Override
    public Object call() {
        Object empty = PurchaseEntity.EMPTY;
        // All fields come from the same nested purchase data. Product id, order id and state are
        // checked for null; the purchase time is not.
        String productId = purchase.e.c_4.c_4;
        i_2.a(productId, "purchase.purchaseInfo.purchaseData.productId");
        String orderId = purchase.e.c_4.a;
        i_2.a(orderId, "purchase.purchaseInfo.purchaseData.orderId");
        c.c.a.a.a.f_2 purchaseData = purchase.e.c_4;
        Date purchaseTime = purchaseData.d;
        c.c.a.a.a.i_2 purchaseState = purchaseData.e;
        i_2.a(purchaseState, "purchase.purchaseInfo.purchaseData.purchaseState");
        PurchaseEntity purchaseEntity = new PurchaseEntity(productId, orderId, purchaseTime, purchaseState);
        PurchaseDaoImpl dao = (PurchaseDaoImpl) PurchaseRepository.getDb(this.repository).purchaseDao();
        // Inserts the entity inside a transaction.
        dao.__db.b();
        try {
            dao.__insertionAdapterOfPurchaseEntity.a(purchaseEntity);
            // Reached only when the insert did not throw. The finally call below runs either way.
            dao.__db.j();
        } finally {
            dao.__db.d();
        }
        // Returns the entity built here, not one read back from the database.
        return purchaseEntity;
    }
}
