/*
 * Holds one album row: the constructor finds the thumbnail, title and count views, reads the
 * corner radius from resources and registers itself as the row's click listener. AlbumListAdapter
 * sets listener and item on each bind. A click then opens that album by passing its bucket id to
 * the gallery view reached through the listener. create builds a holder by inflating the row
 * layout without attaching it to the parent.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.files.MediaImageLoader;
import app.gallery.GuideEventHolder;

import com.gartenex.livemessage.ui.gallery.GalleryView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaImageLoader imageLoader;
    public AlbumClickListener listener;
    public final float cornerRadius;
    public AlbumItem item;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView countView;

    public AlbumViewHolder(View itemView, MediaImageLoader imageLoader, DefaultConstructorMarker marker) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.thumbnail = (ImageView) itemView.findViewById(R.id.album_thumbnail);
        this.titleView = (TextView) itemView.findViewById(R.id.album_title);
        this.countView = (TextView) itemView.findViewById(R.id.album_count);
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        Context context = this.itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "itemView.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "context.resources");
        // The dimension is read in whole pixels and widened to float for the image loader.
        this.cornerRadius = (float) resources.getDimensionPixelSize(R.dimen.grid_list_item_image_round_radius);
        // The holder handles clicks for the whole row, so a tap anywhere on it reaches onClick.
        this.itemView.setOnClickListener(this);
    }

    public static final AlbumViewHolder create(ViewGroup parent, MediaImageLoader imageLoader) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        } else if (imageLoader != null) {
            // attachToRoot is false because RecyclerView attaches item views itself; passing the
            // parent still applies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_album_list_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
            return new AlbumViewHolder(view, imageLoader, null);
        } else {
            Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
            throw null;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "view");
            throw null;
        } else if (this.listener != null) {
            AlbumClickListener albumClickListener = this.listener;
            AlbumItem albumItem = this.item;
            if (albumItem != null) {
                String getBucketId = albumItem.bucketId;
                // The listener is cast to GuideEventHolder, so any other AlbumClickListener makes
                // this line throw ClassCastException.
                GuideEventHolder eventHolder = (GuideEventHolder) albumClickListener;
                if (getBucketId != null) {
                    GalleryView galleryView = eventHolder.view.galleryView;
                    if (galleryView != null) {
                        // Loads the tapped bucket's pictures into the gallery; if the gallery view
                        // is not yet set, an uninitialized-property error is thrown instead.
                        galleryView.loadAlbumPictures(getBucketId);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryView");
                        throw null;
                    }
                }
                Intrinsics.checkParameterIsNotNull(getBucketId, "bucketId");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }
}
