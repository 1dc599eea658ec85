/*
 * Holds one cell of the gallery grid; the item view is an ImageView built in code, with FIT_XY
 * scaling and, on API 23 and above, a foreground shape. The holder handles its own clicks and
 * hovers through the GuideEventHolder listener. A click sends the picture's path to the target
 * controller and closes the gallery, and a hover forwards the event's action to the gallery view.
 * Whoever binds the cell must set path and listener for these events to do anything.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.files.MediaImageLoader;
import app.gallery.GalleryFragment;
import app.gallery.GuideEventHolder;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnHoverListener {
    public String path;
    public final MediaImageLoader imageLoader;
    public AlbumClickListener listener;
    public float cornerRadius;
    public ImageView thumbnail;

    public PictureViewHolder(View itemView, MediaImageLoader imageLoader, DefaultConstructorMarker marker) {
        super(itemView);
        this.imageLoader = imageLoader;
        // The cast holds because create builds the item view as an ImageView; a holder built
        // around any other view throws here.
        this.thumbnail = (ImageView) itemView;
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        Context context = this.itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        this.cornerRadius = (float) resources.getDimensionPixelSize(R.dimen.grid_list_item_image_round_radius);
        itemView.setOnClickListener(this);
        itemView.setOnHoverListener(this);
    }

    public static final PictureViewHolder create(ViewGroup parent, MediaImageLoader imageLoader) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        if (imageLoader != null) {
            ImageView imageView = new ImageView(parent.getContext());
            // View.setForeground on plain views needs API 23, so older devices show the cell
            // without the foreground shape.
            if (Build.VERSION.SDK_INT >= 23) {
                imageView.setForeground(parent.getContext().getDrawable(R.drawable.shape_collection_list_item_background_rectangle));
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new PictureViewHolder(imageView, imageLoader, null);
        }
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        throw null;
    }

    @Override
    public final void onClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        } else if (this.listener != null) {
            AlbumClickListener albumClickListener = this.listener;
            String getPath = this.path;
            if (getPath != null) {
                GuideEventHolder eventHolder = (GuideEventHolder) albumClickListener;
                if (getPath != null) {
                    // Without a target controller the click is ignored and the gallery stays open.
                    Controller targetController = eventHolder.view.getTargetController();
                    if (targetController != null) {
                        ((GalleryFragment.GalleryListener) targetController).onImageSelected(getPath, 1);
                        eventHolder.view.getRouter().popController(eventHolder.view);
                        return;
                    }
                    return;
                }
                Intrinsics.checkParameterIsNotNull(getPath, "path");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    @Override
    public final boolean onHover(View v, MotionEvent event) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        } else if (event == null) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        } else if (this.listener != null) {
            AlbumClickListener albumClickListener = this.listener;
            int getAction = event.getAction();
            ((GuideEventHolder) albumClickListener).view.onGalleryEvent(v, getAction);
        }
        // Returns false even after forwarding, so the hover is not consumed and the view's default
        // hover handling still runs.
        return false;
    }
}
