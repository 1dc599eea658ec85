/*
 * Pairs a purchase found by the repository with the product it was looked up for, putting the
 * purchase first because ProductItemsMapper reads the pair in that order.
 */
package app.restore.model;

import app.model.Product;
import app.model.PurchaseEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPairMapper<T, R> implements io.reactivex.functions.Function {
    public final Product product;

    @Override
    public Object apply(Object o) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) o;
        if (purchaseEntity != null) {
            return new kotlin.Pair<>(purchaseEntity, this.product);
        }
        Intrinsics.checkParameterIsNotNull(purchaseEntity, "it");
        throw null;
    }

    public ProductPairMapper(Product product) {
        this.product = product;
    }
}
