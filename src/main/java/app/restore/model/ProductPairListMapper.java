/*
 * First step of the product load: for each product, it fetches that product's purchase from the
 * repository and waits for the result, which yields one (purchase, product) pair per product in
 * input order.
 */
package app.restore.model;

import app.model.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPairListMapper<T, R> implements io.reactivex.functions.Function {
    public final RestorePurchaseViewModel viewModel;

    public ProductPairListMapper(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            Iterable<Product> iterable = list;
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Product product : iterable) {
                // blockingGet holds the current thread until the repository answers. loadProducts
                // runs this on the io scheduler, so the main thread never waits here. If the
                // lookup errors, the exception ends the whole load.
                arrayList.add((kotlin.Pair) RestorePurchaseViewModel.repositoryOf(this.viewModel).getPurchaseByProductId(product.productId).map(new ProductPairMapper<>(product)).blockingGet());
            }
            return arrayList;
        }
        Intrinsics.checkParameterIsNotNull(list, "it");
        throw null;
    }
}
