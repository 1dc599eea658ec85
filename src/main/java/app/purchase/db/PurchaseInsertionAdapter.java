/*
 * Binds a PurchaseEntity to Room's INSERT OR REPLACE statement for the `purchase` table,
 * converting the date and purchase state through StateConverter.
 */
package app.purchase.db;

import app.model.PurchaseEntity;
import app.util.state.StateConverter;

public class PurchaseInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Placeholders are 1-based and follow the column order in createQuery: product_id, order_id,
     * created_at, status; a null string binds SQL NULL.
     */
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        PurchaseEntity purchaseEntity = (PurchaseEntity)obj;

        if (purchaseEntity.productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, purchaseEntity.productId);
        }

        if (purchaseEntity.getOrderId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, purchaseEntity.getOrderId());
        }

        statement.bindLong(3, StateConverter.dateToMillis(purchaseEntity.purchaseTime));
        // The status enum is stored as its string form, and parseState reverses it when rows are
        // read.
        String status = StateConverter.stateToString(purchaseEntity.getStatus());
        if (status == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, status);
        }
    }

    /**
     * The four columns in the order bind() fills them; a row with the same product_id is replaced.
     */
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `purchase` (`product_id`,`order_id`,`created_at`,`status`) VALUES (?,?,?,?)";
    }

    public PurchaseInsertionAdapter(PurchaseDaoImpl dao, androidx.room.RoomDatabase database) {
        // The database is handed to EntityInsertionAdapter, which prepares and runs the statement
        // from createQuery.
        super(database);
    }
}
