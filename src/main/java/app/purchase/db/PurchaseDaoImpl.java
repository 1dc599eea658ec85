package app.purchase.db;

import app.model.PurchaseEntity;

import b.t.c_2;
import b.t.f_2;
import b.t.h_2;

import e.b.o_2;

import java.util.List;

/**
 * The insertion adapter is built once here from the same handle passed in, and is reused for every
 * insert through this DAO.
 */
public final class PurchaseDaoImpl implements PurchaseDao {
  public final f_2 __db;

  public final c_2 __insertionAdapterOfPurchaseEntity;

  public PurchaseDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseEntity = new PurchaseInsertionAdapter(this, __db);
  }

  public static f_2 getDb(PurchaseDaoImpl dao) {
    return dao.__db;
  }

  @Override
  public o_2<List<PurchaseEntity>> getAllPurchases() {
    final String _sql = "SELECT * FROM purchase";
    final h_2 _statement = h_2.a(_sql, 0);
    return o_2.a(new PurchaseListCallable(this,_statement));
  }

  @Override
  public o_2<PurchaseEntity> getPurchaseByProductId(final String productId) {
    final String _sql = "SELECT * FROM purchase WHERE product_id = ?";
    final h_2 _statement = h_2.a(_sql, 1);
    // Bind indexes start at 1, matching the single placeholder in the query.
    int _argIndex = 1;
    // Binding type 1 marks a null argument, 4 a string argument.
    if (productId == null) {
      _statement.g[_argIndex] = 1;
    } else {
      _statement.g[_argIndex] = 4;
      _statement.e[_argIndex] = productId;
    }
    return o_2.a(new SinglePurchaseCallable(this,_statement));
  }
}
