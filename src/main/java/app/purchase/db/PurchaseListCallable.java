/*
 * Runs a prepared Room query on the DAO's database and turns every row of the `purchase` table
 * into a PurchaseEntity, for use as the body of a reactive Single.
 */
package app.purchase.db;

import android.database.Cursor;

import app.model.PurchaseEntity;
import app.util.state.StateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class PurchaseListCallable implements Callable {
    /**
     * Prepared query with its bound arguments; it is released when this object is finalized.
     */
    public final androidx.room.RoomSQLiteQuery query;
    public final PurchaseDaoImpl dao;

    public Object call() {
        Cursor cursor = PurchaseDaoImpl.getDatabase(this.dao).query(this.query);
        try {
            List purchases;

            // getColumnIndexOrThrow fails fast if the query doesn't return one of the four
            // expected columns.
            int productIdColumn = cursor.getColumnIndexOrThrow("product_id");
            int orderIdColumn = cursor.getColumnIndexOrThrow("order_id");
            int createdAtColumn = cursor.getColumnIndexOrThrow("created_at");
            int statusColumn = cursor.getColumnIndexOrThrow("status");
            // Presized to the row count; with no rows the result is an empty list rather than an
            // error.
            purchases = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String productId = cursor.getString(productIdColumn);
                String orderId = cursor.getString(orderIdColumn);
                // created_at is read as epoch millis and turned back into a Date, the reverse of
                // the adapter's dateToMillis.
                Date createdAt = StateConverter.millisToDate((cursor.getLong(createdAtColumn)));
                com.anjlab.android.iab.v3.PurchaseState status = StateConverter.parseState(cursor.getString(statusColumn));
                PurchaseEntity purchaseEntity = new PurchaseEntity(productId, orderId, createdAt, status);
                purchases.add(purchaseEntity);
            }
            return purchases;
        } finally {
            // Runs on both the normal and the exception path, so the cursor is closed even when a
            // column lookup throws.
            cursor.close();
        }
    }

    public PurchaseListCallable(PurchaseDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Returns the query object to Room once this callable is garbage-collected.
        this.query.release();
    }

}
