package app.restore.model;

import app.model.Product;
import app.model.PurchaseEntity;

import h.b.b.i_2;

/**
 * Pairs a stored purchase with the product it was looked up for, purchase first and product
 * second. A null purchase throws.
 */
public final class ProductPairMapper<T, R> implements e.b.d.d_2 {
    public final Product product;

    @Override
    public Object apply(Object o) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) o;
        if (purchaseEntity != null) {
            return new h.e_2<>(purchaseEntity, this.product);
        }
        i_2.a("it");
        throw null;
    }

    public ProductPairMapper(Product product) {
        this.product = product;
    }
}
