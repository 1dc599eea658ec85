/*
 * Grid adapter that shows one thumbnail per image path string. The constructor builds a
 * MediaImageLoader from the context. onCreateViewHolder hands that one loader to every
 * PictureViewHolder it creates, and onBindViewHolder fills a holder with the click listener, the
 * path and the thumbnail for one position. The listener field has to be assigned before the first
 * bind. getSpanCount picks the grid's column count from the device's resources and configuration.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.base.BooleanResourceIds;
import app.files.MediaImageLoader;

import androidx.recyclerview.widget.ListAdapter;
import b.v.Q;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends ListAdapter {

    /**
     * One loader is shared by every holder this adapter creates, so all thumbnail loading goes
     * through a single instance.
     */
    public final MediaImageLoader thumbnailLoader;


    public GalleryAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback<String> diffCallback, final Context context) {
        super(diffCallback);
        if (diffCallback == null) {
            Intrinsics.checkParameterIsNotNull(diffCallback, "diffCallback");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        this.thumbnailLoader = new MediaImageLoader(context);
    }

    public AlbumClickListener listener;
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<String> ITEM_DIFF_CALLBACK = new StringDiffCallback();
    public static final SpanCalculator Companion = null;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PictureViewHolder holder2 = (PictureViewHolder) holder;
        if (holder2 == null) {
            Intrinsics.checkParameterIsNotNull(holder2, "holder");
            throw null;
        }
        // Binding needs a listener. If none has been assigned, the method skips binding and fails
        // below with an uninitialized-property error naming mListener.
        AlbumClickListener listener = this.listener;
        if (listener != null) {
            holder2.listener = listener;
            final Object item = getItem(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
            final String itemPath = (String) item;

            holder2.path = itemPath;
            // The hover preview reads the path from this tag.
            holder2.itemView.setTag(R.id.INSERT_BG_IMAGE_CHANGE, itemPath);
           // Draws the thumbnail for this path into the holder's image view with the holder's
           // corner radius.
           holder2.imageLoader.loadInto(itemPath, holder2.thumbnail, holder2.cornerRadius, false);
           return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }

    public static final class SpanCalculator {
        public static final int getSpanCount(Context context) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Column count is 8 when Q.b returns false for the current orientation. Otherwise it
            // is 5 if the is_tablet boolean resource is true, and 4 if not.
            return !Q.b(context, resources.getConfiguration().orientation) ? 8 : context.getResources().getBoolean(BooleanResourceIds.is_tablet) ? 5 : 4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        PictureViewHolder viewHolder = PictureViewHolder.create(parent, this.thumbnailLoader);

        return viewHolder;
    }

    public static final int getSpanCount(Context context) {
        return SpanCalculator.getSpanCount(context);
    }

}
