package app.restore.view;

import app.restore.model.ProductItemViewModel;

import java.util.List;

/**
 * View contract the restore presenter drives: it can show an error message or show the list of
 * rows.
 */
public interface ProductListView {
    void showError(String str);

    void showProducts(List<ProductItemViewModel> list);
}
