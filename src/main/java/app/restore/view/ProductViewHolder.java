package app.restore.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.extended.ExtendedLayoutIds;
import app.res.extended.ExtendedViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Holder for one restore row. create inflates the row layout, and the constructor finds the icon,
 * name and action views. The action view's clicks go to the holder, which forwards them together
 * with the current adapter position to whatever click listener the adapter last assigned.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView name;
    public final TextView restoreButton;

    public kotlin.jvm.functions.Function2<? super View, ? super Integer, Unit> clickListener;

    public static final ProductViewHolder create(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the layout params resolve.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(ExtendedLayoutIds.item_product, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new ProductViewHolder(inflate, null);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }

    /**
     * Each lookup must find its view, or the constructor fails. The marker argument is ignored.
     */
    public ProductViewHolder(View view, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(view);
        View findViewById = view.findViewById(ExtendedViewIds.ivIcon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.ivIcon)");
        this.icon = (ImageView) findViewById;
        findViewById = view.findViewById(ExtendedViewIds.tvName);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tvName)");
        this.name = (TextView) findViewById;
        findViewById = view.findViewById(ExtendedViewIds.tvRestore);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tvRestore)");
        this.restoreButton = (TextView) findViewById;
        // The holder is the single click target, so it can add the position before calling the
        // adapter's listener.
        this.restoreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            kotlin.jvm.functions.Function2<? super View, ? super Integer, Unit> listener = this.clickListener;
            // A click before any bind has assigned a listener is simply ignored.
            if (listener != null) {
                // The position is read at click time, so it reflects any moves since the row was
                // bound.
                listener.invoke(view, getAdapterPosition());
            }
        } else {
            Intrinsics.checkParameterIsNotNull(view, "v");
            throw null;
        }
    }
}
