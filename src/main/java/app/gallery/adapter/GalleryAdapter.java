package app.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BooleanResourceIds;
import app.files.MediaImageLoader;

import b.s.a.D;
import b.v.Q;

import h.b.b.i_2;

/**
 * Grid adapter over image path strings. Every cell shows one thumbnail, and all cells share the
 * single loader built in the constructor.
 */
public final class GalleryAdapter extends D {

    public final MediaImageLoader thumbnailLoader;


    public GalleryAdapter(b.s.a.t.c_2<String> diffCallback, final Context context) {
        super(diffCallback);
        if (diffCallback == null) {
            i_2.a("diffCallback");
            throw null;
        }
        if (context == null) {
            i_2.a("context");
            throw null;
        }
        // One loader per adapter. Every holder made in the create method below is given this same
        // instance.
        this.thumbnailLoader = new MediaImageLoader(context);
    }

    public AlbumClickListener listener;
    public static final b.s.a.t.c_2<String> ITEM_DIFF_CALLBACK = new StringDiffCallback();
    public static final SpanCalculator Companion = null;
    @Override
    public void b(RecyclerView.x holder, int position) {
        final PictureViewHolder holder2 = (PictureViewHolder) holder;
        if (holder2 == null) {
            i_2.a("holder");
            throw null;
        }
        // A listener must be assigned before any binding. Without one, this method throws and
        // leaves the holder untouched.
        AlbumClickListener listener = this.listener;
        if (listener != null) {
            holder2.listener = listener;
            final Object item = c_4.a().get(position);
            i_2.a(item, "getItem(position)");
            final String itemPath = (String) item;

            // The holder keeps the path next to the listener, so both refer to the item whose
            // thumbnail is loaded below.
            holder2.path = itemPath;
           holder2.imageLoader.loadInto(itemPath, holder2.thumbnail, holder2.cornerRadius, false);
           return;
        }
        i_2.b("mListener");
        throw null;
    }

    public static final class SpanCalculator {
        public static final int getSpanCount(Context context) {
            if (context == null) {
                i_2.a("context");
                throw null;
            }
            Resources resources = context.getResources();
            i_2.a(resources, "context.resources");
            // Span count is 8 when the orientation check returns false. Otherwise it is 5 on
            // tablets and 4 on other devices.
            return !Q.b(context, resources.getConfiguration().orientation) ? 8 : context.getResources().getBoolean(BooleanResourceIds.is_tablet) ? 5 : 4;
        }
    }

    @Override
    public RecyclerView.x b(ViewGroup parent, int i) {
        if (parent == null) {
            i_2.a("parent");
            throw null;
        }
        PictureViewHolder viewHolder = PictureViewHolder.create(parent, this.thumbnailLoader);

        return viewHolder;
    }

    /**
     * Static shortcut to SpanCalculator, with the same null check on the context.
     */
    public static final int getSpanCount(Context context) {
        return SpanCalculator.getSpanCount(context);
    }

}
