package app.purchase.db;

/**
 * Declares no members; the callables reach the database through PurchaseDaoImpl.
 */
public interface PurchaseDao {
}
