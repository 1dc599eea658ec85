/*
 * RecyclerView ListAdapter that shows album rows, one per AlbumItem, diffed with the callback
 * given to the constructor. onCreateViewHolder inflates an AlbumViewHolder that shares the
 * adapter's single MediaImageLoader. onBindViewHolder gives each holder the click listener and its
 * item, loads the thumbnail and sets the title and count. The listener must be assigned before the
 * first bind.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.MediaImageLoader;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumListAdapter extends ListAdapter {
    /**
     * Must be set before any row is bound; binding while it is unset throws an
     * uninitialized-property error naming mListener.
     */
    public AlbumClickListener listener;
    public final MediaImageLoader imageLoader;
    /**
     * Shared callback that matches rows by bucket id; callers can pass it to the constructor.
     */
    public static final DiffUtil.ItemCallback<AlbumItem> DIFF_CALLBACK = new AlbumDiffCallback();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        if (albumViewHolder != null) {
            AlbumClickListener albumClickListener = this.listener;
            if (albumClickListener != null) {
                // The listener and item are stored on the holder so its onClick can report this
                // row's bucket id later.
                albumViewHolder.listener = albumClickListener;
                Object itemObject = getItem(i);
                Intrinsics.checkExpressionValueIsNotNull(itemObject, "getItem(position)");
                AlbumItem albumItem = (AlbumItem) itemObject;
                albumViewHolder.item = albumItem;
                MediaImageLoader mediaImageLoader = albumViewHolder.imageLoader;
                String str = albumViewHolder.item.path;
                ImageView imageView = albumViewHolder.thumbnail;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "albumThumbnail");
                // Loads the album's sample image path into the thumbnail, using the corner radius
                // the holder read from resources.
                mediaImageLoader.loadInto(str, imageView, albumViewHolder.cornerRadius, false);
                TextView textView = albumViewHolder.titleView;
                Intrinsics.checkExpressionValueIsNotNull(textView, "albumTitle");
                textView.setText(albumItem.bucketName);
                TextView textView2 = albumViewHolder.countView;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "albumCount");
                textView2.setText(albumItem.count);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(albumViewHolder, "holder");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return AlbumViewHolder.create(viewGroup, this.imageLoader);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }

    /**
     * One MediaImageLoader is made per adapter from the Context and shared by every holder it
     * creates.
     */
    public AlbumListAdapter(DiffUtil.ItemCallback<AlbumItem> itemCallback, Context context) {
        super(itemCallback);
        if (itemCallback == null) {
            Intrinsics.checkParameterIsNotNull(itemCallback, "diffCallback");
            throw null;
        } else if (context != null) {
            this.imageLoader = new MediaImageLoader(context);
        } else {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }
}
