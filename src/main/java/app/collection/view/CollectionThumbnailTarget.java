/*
 * Glide target that receives a decoded thumbnail bitmap for one row, wraps it in a
 * RoundedBitmapDrawable using the row's corner radius, and sets it on the row's image view. It
 * holds the view holder directly, so the result goes to whatever row that holder shows when
 * loading finishes.
 */
package app.collection.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.request.target.SimpleTarget;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionThumbnailTarget extends SimpleTarget {
    public final CollectionItemViewHolder holder;

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        // The cast requires the request to load a Bitmap; any other resource type fails here with
        // a ClassCastException.
        Bitmap resource = (Bitmap) obj;
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        }
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // Resources come from the row's own context, so the drawable uses that display's density.
        RoundedBitmapDrawable circulatedDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, resource);
        Intrinsics.checkExpressionValueIsNotNull(circulatedDrawable, "RoundedBitmapDrawableFac\u2026eate(resources, resource)");
        circulatedDrawable.setCornerRadius(CollectionItemViewHolder.getCornerRadius(this.holder));
        CollectionItemViewHolder.getThumbnail(this.holder).setImageDrawable(circulatedDrawable);
    }

    public CollectionThumbnailTarget(CollectionItemViewHolder holder) {
        super();
        this.holder = holder;
    }
}
