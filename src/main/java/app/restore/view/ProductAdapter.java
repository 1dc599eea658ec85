/*
 * RecyclerView list adapter for the restore rows. setItems submits a new list, and the diff
 * callback decides which rows to add, remove or rebind. Each bind copies one row model into a
 * ProductViewHolder and gives that holder the current click listener.
 */
package app.restore.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.restore.model.ProductItemViewModel;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProductAdapter extends ListAdapter {
    public static final ProductAdapter COMPANION = null;
    public static final DiffUtil.ItemCallback<ProductItemViewModel> diffCallback = new ProductDiffCallback();

    /**
     * Called with the clicked view and its adapter position. It is set on a holder only when that
     * holder binds, so a new listener reaches existing rows as they rebind.
     */
    public kotlin.jvm.functions.Function2<? super View, ? super Integer, Unit> clickListener;

    public ProductAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
        if (callback == null) {
            Intrinsics.checkParameterIsNotNull(callback, "diffCallback");
            throw null;
        }
    }

    /**
     * Shows the rows; the list differ works out which rows changed.
     */
    public final void setItems(java.util.List items) {
        submitList(items);
    }

    public static final DiffUtil.ItemCallback<ProductItemViewModel> getDiffCallback() {
        return diffCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        if (productViewHolder != null) {
            // Assigned on every bind because holders are reused across positions.
            productViewHolder.clickListener = clickListener;
            Object item = getItem(i);
            Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
            ProductItemViewModel productItemViewModel2 = (ProductItemViewModel) item;
            productViewHolder.icon.setImageResource(productItemViewModel2.iconRes);
            // nameRes is a string resource id, so the overload that takes a resource is used.
            // actionText is already resolved text.
            productViewHolder.name.setText(productItemViewModel2.nameRes);
            productViewHolder.restoreButton.setText(productItemViewModel2.actionText);
            // The model's flag becomes the enabled state directly, so the button is clickable for
            // rows that are not yet purchased.
            productViewHolder.restoreButton.setEnabled(productItemViewModel2.disabled);
            return;
        }
        Intrinsics.checkParameterIsNotNull(productViewHolder, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Holder creation and view lookup happen in ProductViewHolder.create; the view type is
            // not used.
            return ProductViewHolder.create(viewGroup);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }
}
