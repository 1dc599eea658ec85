package app.purchase.db;

import app.model.PurchaseEntity;
import app.util.state.StateConverter;

public class PurchaseInsertionAdapter extends b.t.c_2 {
    /**
     * Binds positions 1 to 4 as product_id, order_id, created_at, status. A null string goes
     * through the one-argument a(). created_at is always bound from dateToMillis, never through
     * a().
     */
    public void a(b.u.a.f_2 statement, Object obj) {
        PurchaseEntity purchaseEntity = (PurchaseEntity)obj;

        if (purchaseEntity.productId == null) {
            statement.a(1);
        } else {
            statement.a(1, purchaseEntity.productId);
        }

        if (purchaseEntity.getOrderId() == null) {
            statement.a(2);
        } else {
            statement.a(2, purchaseEntity.getOrderId());
        }

        statement.a(3, StateConverter.dateToMillis(purchaseEntity.purchaseTime));
        String status = StateConverter.stateToString(purchaseEntity.getStatus());
        if (status == null) {
            statement.a(4);
        } else {
            statement.a(4, status);
        }
    }

    public PurchaseInsertionAdapter(PurchaseDaoImpl dao, b.t.f_2 database) {
        super(database);
    }
}
