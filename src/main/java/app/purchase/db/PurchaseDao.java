package app.purchase.db;

import app.model.PurchaseEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * Declares the two queries; the callables reach the database through PurchaseDaoImpl.
 */
public interface PurchaseDao {
    Single<List<PurchaseEntity>> getAllPurchases();

    Single<PurchaseEntity> getPurchaseByProductId(String productId);
}
