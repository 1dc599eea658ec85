package app.restore.model;

import app.model.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import h.b.b.i_2;

/**
 * Turns the product list into purchase/product pairs with one repository lookup per product.
 */
public final class ProductPairListMapper<T, R> implements e.b.d.d_2 {
    public final RestorePurchaseViewModel viewModel;

    public ProductPairListMapper(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            Iterable<Product> iterable = list;
            Collection arrayList = new ArrayList(e.b.b.c_2.a(iterable, 10));
            for (Product product : iterable) {
                // Pairs are added in input order, one per product, so the output has the same
                // order and size as the input.
                arrayList.add((h.e_2) RestorePurchaseViewModel.repositoryOf(this.viewModel).getPurchaseByProductId(product.productId).c(new ProductPairMapper<>(product)).a());
            }
            return arrayList;
        }
        i_2.a("it");
        throw null;
    }
}
