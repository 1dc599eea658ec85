/*
 * Glide listener for the bitmap thumbnail loads in MediaImageLoader. On failure it shows a centred
 * error icon over an error background in the ImageView; on success it only checks its arguments.
 * Both callbacks return false, so Glide carries on to the target, ThumbnailTarget, which does the
 * actual display.
 */
package app.files;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.base.DrawableRes;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderListener implements RequestListener {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Unlike GlideErrorListener, this listener also rejects a null model, before any change to
        // the view.
        if (model == null) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            throw null;
        }

        if (target == null) {
            Intrinsics.checkParameterIsNotNull(target, "target");
            throw null;
        }

        this.imageView.setScaleType(ImageView.ScaleType.CENTER);
        this.imageView.setImageResource(DrawableRes.live_drawing_ic_collection_error);
        this.imageView.setBackgroundResource(DrawableRes.shape_collection_list_item_background_rectangle_error);
        // Returning false lets the target's own failure handling run after the error image is set.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource must be a Bitmap or the cast throws ClassCastException. Each argument is
        // then checked for null in turn, and the first null one throws.
        Bitmap resource1 = (Bitmap) resource;
        if (resource1 == null) {
            Intrinsics.checkParameterIsNotNull(resource1, "resource");
            throw null;
        }

        if (model == null) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            throw null;
        }

        if (target == null) {
            Intrinsics.checkParameterIsNotNull(target, "target");
            throw null;
        }

        if (dataSource == null) {
            Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
            throw null;
        }

        // Returning false passes the bitmap on to the target instead of consuming it here.
        return false;
    }

    public PlaceholderListener(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView imageView;
}
