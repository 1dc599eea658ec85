package app.collection.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import b.h.c.a.RoundedBitmapDrawable;

import c.f.a.g.a.f_2;

import h.b.b.Intrinsics;

/**
 * Load target that shows a loaded bitmap as the holder's rounded thumbnail.
 */
public final class CollectionThumbnailTarget extends f_2 {
    public final CollectionItemViewHolder holder;

    @Override
    public void onResourceReady(Object obj, c.f.a.g.b.b_2 transition) {
        Bitmap resource = (Bitmap) obj;
        // A null bitmap fails here, before any view is touched.
        if (resource == null) {
            Intrinsics.a("resource");
            throw null;
        }
        View itemView = this.holder.itemView;
        Intrinsics.a(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.a(context, "itemView.context");
        Resources resources = context.getResources();
        Intrinsics.a(resources, "context.resources");
        // The item view's resources set the drawable's target density. The radius comes from the
        // holder, so every thumbnail uses the same rounding.
        RoundedBitmapDrawable circulatedDrawable = a.a.b.a.c_2.a(resources, resource);
        Intrinsics.a(circulatedDrawable, "RoundedBitmapDrawableFac\u2026eate(resources, resource)");
        circulatedDrawable.a(CollectionItemViewHolder.getCornerRadius(this.holder));
        CollectionItemViewHolder.getThumbnail(this.holder).setImageDrawable(circulatedDrawable);
    }

    public CollectionThumbnailTarget(CollectionItemViewHolder holder) {
        super();
        this.holder = holder;
    }
}
