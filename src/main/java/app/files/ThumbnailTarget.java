/*
 * Receives the decoded bitmap from a Glide request started by MediaImageLoader and turns it into a
 * rounded drawable. It shows that drawable as the ImageView background and stores it in the
 * loader's memoryCache, so later loadInto calls for the same uri skip Glide.
 */
package app.files;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailTarget extends SimpleTarget {
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap == null) {
            Intrinsics.checkParameterIsNotNull(bitmap, "resource");
            throw null;
        }

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(this.loader.context.getResources(), bitmap);
        Intrinsics.checkExpressionValueIsNotNull(roundedBitmapDrawable, "RoundedBitmapDrawableFac\u2026text.resources, resource)");
        // The corner radius is fixed here, when the drawable is built.
        roundedBitmapDrawable.setCornerRadius(this.cornerRadius);
        this.imageView.setBackground(roundedBitmapDrawable);
        // The cache key is the uri alone, so a later cache hit reuses this drawable with the
        // radius given here, even if the caller passes another.
        this.loader.memoryCache.put(this.uri, roundedBitmapDrawable);
    }

    public ThumbnailTarget(MediaImageLoader loader, float cornerRadius, ImageView imageView, String uri) {
        this.loader = loader;
        this.cornerRadius = cornerRadius;
        this.imageView = imageView;
        this.uri = uri;
    }

    public final MediaImageLoader loader;
    public final float cornerRadius;
    public final ImageView imageView;
    public final String uri;
}
