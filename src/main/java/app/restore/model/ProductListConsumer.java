package app.restore.model;

import java.util.List;

import h.b.b.i_2;

/**
 * Stores the rows on the view model before showing them. The click handler later indexes this
 * stored list by row position, so both must keep the same order.
 */
public final class ProductListConsumer<T> implements e.b.d.c_2 {
    public final RestorePurchaseViewModel viewModel;

    public ProductListConsumer(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        RestorePurchaseViewModel restorePurchaseViewModel = this.viewModel;
        i_2.a(list, "it");
        restorePurchaseViewModel.products = list;
        RestorePurchaseViewModel.viewOf(this.viewModel).showProducts(list);
    }
}
