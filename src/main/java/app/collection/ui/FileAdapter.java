package app.collection.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.collection.model.CollectionItemViewModel;
import app.collection.view.CollectionItemViewHolder;
import app.collection.view.CollectionThumbnailTarget;

import java.io.File;

/**
 * One DIFF_CALLBACK instance is shared by all adapters; the three actions are handed to each
 * holder on bind.
 */
public final class FileAdapter extends b.s.a.D {
    public static final b.s.a.t.c_2<CollectionItemViewModel> DIFF_CALLBACK = new ItemDiffCallback();
    public h.b.a.c_2<? super View, ? super Integer, h.j_2> clickAction;
    public h.b.a.c_2<? super View, ? super Integer, h.j_2> longClickAction;
    public h.b.a.d_2<? super View, ? super Integer, ? super MotionEvent, h.j_2> touchAction;

    public FileAdapter(b.s.a.t.c_2 diff) {
        if (diff == null) {
            h.b.b.i_2.a("diff");
            throw null;
        }
        super(diff);
    }

    @Override
    public void b(RecyclerView.x viewHolder, int position) {
        CollectionItemViewHolder collectionItemViewHolder = (CollectionItemViewHolder) viewHolder;
        if (collectionItemViewHolder == null) {
            h.b.b.i_2.a("holder");
            throw null;
        }
        Object item = c_4.a().get(position);
        h.b.b.i_2.a(item, "getItem(position)");
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) item;
        String str = collectionItemViewModel.thumbnailPath;
        if (str == null) {
            h.b.b.i_2.a("receiver$0");
            throw null;
        }
        Uri uri;
        // A thumbnailPath that passes the android_asset check is parsed as a URI as is. Any other
        // path is taken as a local file, so "/sdcard/a.png" becomes a file URI.
        if (h.f.j_2.a(str, "android_asset", 0, false, 2) >= 0) {
            uri = Uri.parse(collectionItemViewModel.thumbnailPath);
        } else {
            uri = Uri.fromFile(new File(collectionItemViewModel.thumbnailPath));
        }
        // The format label is hidden (8, View.GONE) when its text is empty and shown (0,
        // View.VISIBLE) otherwise.
        collectionItemViewHolder.format.setVisibility(collectionItemViewModel.format.length() > 0 ? 0 : 8);
        collectionItemViewHolder.format.setText(collectionItemViewModel.format);
        // checkVisibility goes straight to setVisibility, so it must hold a View visibility
        // constant.
        collectionItemViewHolder.checkbox.setVisibility(collectionItemViewModel.checkVisibility);
        collectionItemViewHolder.checkbox.setSelected(collectionItemViewModel.selected);
        c.f.a.k_2<Bitmap> request = c.f.a.c_2.c(collectionItemViewHolder.thumbnail.getContext()).a();
        request.a(uri);
        request.b(0.1f);
        request.a(new CollectionThumbnailTarget(collectionItemViewHolder));
        // Handlers are reassigned on every bind, so a recycled holder picks up the adapter's
        // current actions; a null action is copied as null.
        collectionItemViewHolder.onItemClick = this.clickAction;
        collectionItemViewHolder.onItemLongClick = this.longClickAction;
        collectionItemViewHolder.onItemHover = this.touchAction;
    }

    @Override
    public RecyclerView.x b(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            h.b.b.i_2.a("parent");
            throw null;
        }
        return CollectionItemViewHolder.create(viewGroup);
    }
}
