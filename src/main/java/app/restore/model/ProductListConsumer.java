/*
 * Success handler for the product load: it stores the mapped rows on the view model, so that
 * clicks can later look them up by position, then hands the same list to the view.
 */
package app.restore.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListConsumer<T> implements io.reactivex.functions.Consumer {
    public final RestorePurchaseViewModel viewModel;

    public ProductListConsumer(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        RestorePurchaseViewModel restorePurchaseViewModel = this.viewModel;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        // Storing the list before showing it keeps the positions that RestoreClickHandler reads in
        // line with the rows on screen.
        restorePurchaseViewModel.products = list;
        RestorePurchaseViewModel.viewOf(this.viewModel).showProducts(list);
    }
}
