package app.restore.view;

import app.restore.model.ProductItemViewModel;

import b.s.a.t;

import h.b.b.i_2;

/**
 * Diff rules for the product list. Rows are the same item when their product ids match, and have
 * the same content only when all fields are equal.
 */
public final class ProductDiffCallback extends t.c_2 {
    public ProductDiffCallback() {
    }

    /**
     * Compares whole rows with equals, so a new label or disabled flag counts as changed content.
     * Both items must be non-null.
     */
    @Override
    public boolean a(Object o, Object o1) {
        ProductItemViewModel productItemViewModel = (ProductItemViewModel) o;
        ProductItemViewModel productItemViewModel2 = (ProductItemViewModel) o1;
        if (productItemViewModel == null) {
            i_2.a("oldItem");
            throw null;
        } else if (productItemViewModel2 != null) {
            return i_2.a((Object) productItemViewModel, (Object) productItemViewModel2);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }

    /**
     * Compares product ids only, so two rows with the same id are one item even if their text
     * differs. Both items must be non-null.
     */
    @Override
    public boolean b(Object o, Object o1) {
        ProductItemViewModel productItemViewModel = (ProductItemViewModel) o;
        ProductItemViewModel productItemViewModel2 = (ProductItemViewModel) o1;
        if (productItemViewModel == null) {
            i_2.a("oldItem");
            throw null;
        } else if (productItemViewModel2 != null) {
            return i_2.a((Object) productItemViewModel.productId, (Object) productItemViewModel2.productId);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }
}
