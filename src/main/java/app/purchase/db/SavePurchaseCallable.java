/*
 * Turns a billing-library TransactionDetails into a PurchaseEntity and stores it through the
 * purchase DAO, running when the Single from PurchaseRepository.savePurchase is subscribed. The
 * product id, order id and purchase state are checked for null, while the purchase time is passed
 * on as it is.
 */
package app.purchase.db;

import app.model.PurchaseEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.Callable;

public final class SavePurchaseCallable<V> implements Callable {
    public final PurchaseRepository repository;
    public final com.anjlab.android.iab.v3.TransactionDetails purchase;

    public SavePurchaseCallable(PurchaseRepository repository, com.anjlab.android.iab.v3.TransactionDetails purchase) {
        this.repository = repository;
        this.purchase = purchase;
    }

    @Override
    public Object call() {
        Object empty = PurchaseEntity.EMPTY;
        String productId = purchase.purchaseInfo.purchaseData.productId;
        Intrinsics.checkExpressionValueIsNotNull(productId, "purchase.purchaseInfo.purchaseData.productId");
        String orderId = purchase.purchaseInfo.purchaseData.orderId;
        Intrinsics.checkExpressionValueIsNotNull(orderId, "purchase.purchaseInfo.purchaseData.orderId");
        com.anjlab.android.iab.v3.PurchaseData purchaseData = purchase.purchaseInfo.purchaseData;
        Date purchaseTime = purchaseData.purchaseTime;
        com.anjlab.android.iab.v3.PurchaseState purchaseState = purchaseData.purchaseState;
        Intrinsics.checkExpressionValueIsNotNull(purchaseState, "purchase.purchaseInfo.purchaseData.purchaseState");
        PurchaseEntity purchaseEntity = new PurchaseEntity(productId, orderId, purchaseTime, purchaseState);
        // The DAO is fetched from the repository's database on every call, through the static
        // getDb accessor.
        PurchaseDaoImpl dao = (PurchaseDaoImpl) PurchaseRepository.getDb(this.repository).purchaseDao();
        // Inserts the entity inside a transaction.
        dao.__db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, endTransaction in the finally
        // block rolls the write back, and the exception reaches the Single as an error.
        try {
            dao.__insertionAdapterOfPurchaseEntity.insert(purchaseEntity);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // The emitted entity is the object built here, not a row read back from the table.
        return purchaseEntity;
    }
}
