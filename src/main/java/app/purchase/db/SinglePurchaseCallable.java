/*
 * Runs a prepared Room query that looks up one purchase and returns it as a PurchaseEntity, for
 * use as the body of a reactive Single.
 */
package app.purchase.db;

import android.database.Cursor;

import app.model.PurchaseEntity;
import app.util.state.StateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public class SinglePurchaseCallable implements Callable {
    public final androidx.room.RoomSQLiteQuery query;
    public final PurchaseDaoImpl dao;

    /**
     * Column indices are looked up before the first row is read, so a missing column throws even
     * when there are no rows.
     */
    public Object call() {
        Cursor cursor = PurchaseDaoImpl.getDatabase(this.dao).query(this.query);
        PurchaseEntity entity = null;
        try {
            int productIdColumn = cursor.getColumnIndexOrThrow("product_id");
            int orderIdColumn = cursor.getColumnIndexOrThrow("order_id");
            int createdAtColumn = cursor.getColumnIndexOrThrow("created_at");
            int statusColumn = cursor.getColumnIndexOrThrow("status");
            // Extra rows are ignored. An empty result throws EmptyResultSetException instead of returning null.
            if(cursor.moveToFirst()) {
                String productId = cursor.getString(productIdColumn);
                String orderId = cursor.getString(orderIdColumn);
                // Converts the stored millis back to a Date and the stored string back to a
                // PurchaseState, as in PurchaseListCallable.
                Date createdAt = StateConverter.millisToDate(cursor.getLong(createdAtColumn));
                com.anjlab.android.iab.v3.PurchaseState status = StateConverter.parseState(cursor.getString(statusColumn));

                entity = new PurchaseEntity(productId, orderId, createdAt, status);
            }
            if(entity == null) {
                // The SQL text is included so the failed lookup can be identified from the
                // message.
                throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            } else  {
                return entity;
            }
        } finally {
            // The cursor is closed whether the entity is returned or an exception is thrown.
            cursor.close();
        }
    }

    public SinglePurchaseCallable(PurchaseDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Releases the prepared query when this callable is garbage-collected.
        this.query.release();
    }

}
