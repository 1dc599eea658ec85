/*
 * Room-backed purchase DAO. Each query acquires a pooled RoomSQLiteQuery sized to its argument
 * count, binds the arguments and wraps a callable in Single.fromCallable, so the SQL runs only
 * when the Single is subscribed. Inserts use the insertion adapter built in the constructor and
 * are driven from outside through the public fields.
 */
package app.purchase.db;

import app.model.PurchaseEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import java.util.List;

public final class PurchaseDaoImpl implements PurchaseDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPurchaseEntity;

  public PurchaseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter gets both this DAO and the database and is created once per DAO instance.
    this.__insertionAdapterOfPurchaseEntity = new PurchaseInsertionAdapter(this, __db);
  }

  public static RoomDatabase getDatabase(PurchaseDaoImpl dao) {
    return dao.__db;
  }

  @Override
  public Single<List<PurchaseEntity>> getAllPurchases() {
    final String _sql = "SELECT * FROM purchase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new PurchaseListCallable(this,_statement));
  }

  /**
   * The name the preview screen reads all stored purchases under.
   */
  public Single<List<PurchaseEntity>> getTransactions() {
    return getAllPurchases();
  }

  @Override
  public Single<PurchaseEntity> getPurchaseByProductId(final String productId) {
    final String _sql = "SELECT * FROM purchase WHERE product_id = ?";
    // The second argument to acquire is the number of ? placeholders, and bind index 1 is the
    // first of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding type 1 marks a null argument, 4 a string argument.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return Single.fromCallable(new SinglePurchaseCallable(this,_statement));
  }
}
