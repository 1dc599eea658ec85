/*
 * Binds CollectionItemViewModel items to CollectionItemViewHolder rows in a RecyclerView. setItems
 * hands lists to ListAdapter, which diffs them with the supplied callback. onBindViewHolder turns
 * each item's thumbnailPath into a URI, loads it through Glide and copies the adapter's current
 * click, long-click and touch handlers onto the holder. The handlers must be set before rows are
 * bound for those rows to receive them.
 */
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

public final class FileAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * Compares items by background path for identity and by equals for content.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<CollectionItemViewModel> DIFF_CALLBACK = new ItemDiffCallback();
    /**
     * Set through setClickAction, which drops the view argument; null until set.
     */
    public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> clickAction;
    public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> longClickAction;
    /**
     * Receives the view, position and MotionEvent; it is handed to each holder as onItemHover.
     */
    public kotlin.jvm.functions.Function3<? super View, ? super Integer, ? super MotionEvent, kotlin.Unit> touchAction;

    public FileAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diff) {
        super(diff);
        // super has already received diff before this check runs, so a null callback still throws,
        // just after the ListAdapter constructor.
        if (diff == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(diff, "diff");
            throw null;
        }
    }

    /**
     * The click action gets the item's position.
     */
    public final void setClickAction(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> action) {
        // Only the position reaches the caller's action; the view passed by the holder is ignored.
        this.clickAction = (view, position) -> action.invoke(position);
    }

    public final void setLongClickAction(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> action) {
        this.longClickAction = (view, position) -> action.invoke(position);
    }

    @SuppressWarnings("unchecked")
    public final void setTouchAction(kotlin.jvm.functions.Function3 action) {
        // Stored without wrapping, so the action receives the view, position and event.
        this.touchAction = action;
    }

    public final void setItems(java.util.List<CollectionItemViewModel> items) {
        // ListAdapter computes the diff against the previous list and may apply it after this call
        // returns, so getCurrentList can briefly lag behind.
        submitList(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CollectionItemViewHolder collectionItemViewHolder = (CollectionItemViewHolder) viewHolder;
        if (collectionItemViewHolder == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionItemViewHolder, "holder");
            throw null;
        }
        // Reads from the list currently shown, which matches the positions RecyclerView is
        // binding.
        Object item = getCurrentList().get(position);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) item;
        String str = collectionItemViewModel.thumbnailPath;
        // An item with a null thumbnailPath throws instead of being bound.
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "receiver$0");
            throw null;
        }
        Uri uri;
        // Paths containing android_asset are parsed as URIs as they are; any other path is treated
        // as a file path. For example, /sdcard/a.png becomes a file URI.
        if (kotlin.text.StringsKt.indexOf(str, "android_asset", 0, false) >= 0) {
            uri = Uri.parse(collectionItemViewModel.thumbnailPath);
        } else {
            uri = Uri.fromFile(new File(collectionItemViewModel.thumbnailPath));
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the format label is hidden when the format
        // string is empty.
        collectionItemViewHolder.format.setVisibility(collectionItemViewModel.format.length() > 0 ? 0 : 8);
        collectionItemViewHolder.format.setText(collectionItemViewModel.format);
        collectionItemViewHolder.checkbox.setVisibility(collectionItemViewModel.checkVisibility);
        collectionItemViewHolder.checkbox.setSelected(collectionItemViewModel.selected);
        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(collectionItemViewHolder.thumbnail.getContext()).asBitmap();
        request.load(uri);
        // Glide first shows a copy at 10% of the full size while the full bitmap loads.
        request.thumbnail(0.1f);
        request.into(new CollectionThumbnailTarget(collectionItemViewHolder));
        // Handlers are copied at bind time, so an action changed later only reaches rows bound
        // after the change.
        collectionItemViewHolder.onItemClick = this.clickAction;
        collectionItemViewHolder.onItemLongClick = this.longClickAction;
        collectionItemViewHolder.onItemHover = this.touchAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            throw null;
        }
        return CollectionItemViewHolder.create(viewGroup);
    }
}
