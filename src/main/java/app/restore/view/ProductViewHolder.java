package app.restore.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.extended.ExtendedLayoutIds;
import app.res.extended.ExtendedViewIds;

import h.b.b.i_2;
import h.j_2;

/**
 * Row holder. Only the restore button is clickable, and it reports clicks to whatever listener the
 * adapter assigned last.
 */
public final class ProductViewHolder extends RecyclerView.x implements View.OnClickListener {
    public final ImageView icon;
    public final TextView name;
    public final TextView restoreButton;

    public h.b.a.c_2<? super View, ? super Integer, j_2> clickListener;

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches rows itself.
     */
    public static final ProductViewHolder create(ViewGroup viewGroup) {
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(ExtendedLayoutIds.item_product, viewGroup, false);
            i_2.a(inflate, "view");
            return new ProductViewHolder(inflate, null);
        }
        i_2.a("parent");
        throw null;
    }

    public ProductViewHolder(View view, h.b.b.f_2 marker) {
        super(view);
        // The layout must contain ivIcon, tvName and tvRestore. Each lookup is checked before its
        // cast.
        View findViewById = view.findViewById(ExtendedViewIds.ivIcon);
        i_2.a(findViewById, "view.findViewById(R.id.ivIcon)");
        this.icon = (ImageView) findViewById;
        findViewById = view.findViewById(ExtendedViewIds.tvName);
        i_2.a(findViewById, "view.findViewById(R.id.tvName)");
        this.name = (TextView) findViewById;
        findViewById = view.findViewById(ExtendedViewIds.tvRestore);
        i_2.a(findViewById, "view.findViewById(R.id.tvRestore)");
        this.restoreButton = (TextView) findViewById;
        this.restoreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            h.b.a.c_2<? super View, ? super Integer, j_2> listener = this.clickListener;
            // With no listener set, clicks are ignored. Otherwise the listener gets the view and
            // an integer that RestoreClickHandler uses as an index into the presenter's products.
            if (listener != null) {
                listener.a(view, c());
            }
        } else {
            i_2.a("v");
            throw null;
        }
    }
}
