/*
 * Holds one collection row. It finds the image, format text and checkbox views once, reads the
 * corner radius used for thumbnails, and registers itself as the row's click, long-click and hover
 * listener. Each event is forwarded with the row's adapter position to the matching callback
 * field, which the owner assigns after creating the holder; an unset callback drops the event.
 * create inflates the row, and the static getters let CollectionThumbnailTarget reach the image
 * view and the radius.
 */
package app.collection.view;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.export.encode.R.dimen;
import app.export.encode.R.id;
import app.export.encode.R.layout;

import c.b.b.a.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener, View.OnHoverListener {
    /**
     * The callbacks are public and mutable; they may be swapped or cleared at any time and are
     * read fresh on every event.
     */
    public Function2<? super View, ? super Integer, Unit> onItemClick;
    public Function2<? super View, ? super Integer, Unit> onItemLongClick;
    public Function3<? super View, ? super Integer, ? super MotionEvent, Unit> onItemHover;
    public final ImageView thumbnail;
    public final TextView format;
    public final ImageView checkbox;
    public final float cornerRadius;

    public CollectionItemViewHolder(View view) {
        super(view);
        View child;
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // Each lookup is checked for null, and the casts require the layout to declare these ids
        // with ImageView and TextView types.
        child = view.findViewById(id.collection_list_item_image);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.collection_list_item_image)");
        this.thumbnail = (ImageView) child;
        child = view.findViewById(id.collection_list_item_format);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.c\u2026lection_list_item_format)");
        this.format = (TextView) child;
        child = view.findViewById(id.collection_list_item_checkbox);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.c\u2026ction_list_item_checkbox)");
        this.checkbox = (ImageView) child;
        // getDimensionPixelSize yields an int, stored as a float because
        // RoundedBitmapDrawable.setCornerRadius takes a float.
        this.cornerRadius = a_2.a(this.itemView, "itemView", "itemView.context", "context.resources").getDimensionPixelSize(dimen.grid_list_item_image_round_radius);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.setOnHoverListener(this);
    }

    public static final CollectionItemViewHolder create(ViewGroup parent) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // attachToRoot is false: the parent only supplies layout parameters, and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout.collection_list_view_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CollectionItemViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }
        Function2<? super View, ? super Integer, Unit> listener = this.onItemClick;
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is unbound or
            // being changed; it is passed on unchecked.
            Unit unit = listener.invoke(v, this.getAdapterPosition());
        }
    }

    @Override
    public boolean onHover(View v, MotionEvent motionEvent) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        if (motionEvent == null) {
            Intrinsics.checkParameterIsNotNull(motionEvent, "event");
            throw null;
        }
        Function3<? super View, ? super Integer, ? super MotionEvent, Unit> listener = this.onItemHover;
        if (listener != null) {
            Unit unit = listener.invoke(v, this.getAdapterPosition(), motionEvent);
        }
        // Returns true even with no callback set, so hover events on the row are always consumed.
        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }

        Function2<? super View, ? super Integer, Unit> listener = this.onItemLongClick;
        if (listener != null) {
            Unit unit = listener.invoke(v, this.getAdapterPosition());
        }

        // Returning true marks the long press as handled, so Android does not also deliver a click
        // for it.
        return true;
    }

    public static final ImageView getThumbnail(CollectionItemViewHolder holder) {
        return holder.thumbnail;
    }

    public static final float getCornerRadius(CollectionItemViewHolder holder) {
        return holder.cornerRadius;
    }
}
