package app.restore.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.restore.model.ProductItemViewModel;

import b.s.a.D;
import b.s.a.t;

import h.b.b.i_2;
import h.j_2;

/**
 * List adapter for restore rows. One static diff callback instance is shared by every adapter.
 */
public final class ProductAdapter extends D {
    public static final ProductAdapter COMPANION = null;
    public static final t.c_2<ProductItemViewModel> diffCallback = new ProductDiffCallback();

    public h.b.a.c_2<? super View, ? super Integer, j_2> clickListener;

    public ProductAdapter(t.c_2 callback) {
        super(callback);
        if (callback == null) {
            i_2.a("diffCallback");
            throw null;
        }
    }

    public static final t.c_2<ProductItemViewModel> getDiffCallback() {
        return diffCallback;
    }

    @Override
    public void b(RecyclerView.x holder, int i) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        if (productViewHolder != null) {
            // The listener is reassigned on every bind, so a recycled holder never keeps an older
            // one.
            productViewHolder.clickListener = clickListener;
            // The position must fall within the adapter's current list.
            Object item = c_4.a().get(i);
            i_2.a(item, "getItem(position)");
            ProductItemViewModel productItemViewModel2 = (ProductItemViewModel) item;
            productViewHolder.icon.setImageResource(productItemViewModel2.iconRes);
            productViewHolder.name.setText(productItemViewModel2.nameRes);
            productViewHolder.restoreButton.setText(productItemViewModel2.actionText);
            // The button's enabled state is taken directly from the row's disabled field.
            productViewHolder.restoreButton.setEnabled(productItemViewModel2.disabled);
            return;
        }
        i_2.a("holder");
        throw null;
    }

    @Override
    public RecyclerView.x b(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return ProductViewHolder.create(viewGroup);
        }
        i_2.a("parent");
        throw null;
    }
}
