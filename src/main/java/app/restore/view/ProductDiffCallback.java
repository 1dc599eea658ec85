package app.restore.view;

import app.restore.model.ProductItemViewModel;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for the restore rows. Two rows are the same item when their product ids match, and
 * the same contents when every field matches. For example, a row whose id stays the same but whose
 * label changes from the restore text to the purchased text is rebound in place rather than
 * removed and inserted.
 */
public final class ProductDiffCallback extends DiffUtil.ItemCallback {
    public ProductDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o1) {
        ProductItemViewModel productItemViewModel = (ProductItemViewModel) o;
        ProductItemViewModel productItemViewModel2 = (ProductItemViewModel) o1;
        // Both items must be non-null; either null fails the check.
        if (productItemViewModel == null) {
            Intrinsics.checkParameterIsNotNull(productItemViewModel, "oldItem");
            throw null;
        } else if (productItemViewModel2 != null) {
            // Uses ProductItemViewModel.equals, so the icon, name, label and flag all take part.
            return Intrinsics.areEqual((Object) productItemViewModel, (Object) productItemViewModel2);
        } else {
            Intrinsics.checkParameterIsNotNull(productItemViewModel2, "newItem");
            throw null;
        }
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o1) {
        ProductItemViewModel productItemViewModel = (ProductItemViewModel) o;
        ProductItemViewModel productItemViewModel2 = (ProductItemViewModel) o1;
        if (productItemViewModel == null) {
            Intrinsics.checkParameterIsNotNull(productItemViewModel, "oldItem");
            throw null;
        } else if (productItemViewModel2 != null) {
            // Identity rests on the product id alone, so changes to the other fields never count
            // as a new item.
            return Intrinsics.areEqual((Object) productItemViewModel.productId, (Object) productItemViewModel2.productId);
        } else {
            Intrinsics.checkParameterIsNotNull(productItemViewModel2, "newItem");
            throw null;
        }
    }
}
