package app.files;

import android.graphics.Bitmap;
import android.widget.ImageView;

import a.a.b.a.RoundedBitmapDrawableFactory;
import b.h.c.a.RoundedBitmapDrawable;
import c.f.a.g.a.SimpleTarget;
import c.f.a.g.b.Transition;
import h.b.b.Intrinsics;

public final class ThumbnailTarget extends SimpleTarget {
    @Override
    public void a(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap == null) {
            Intrinsics.a("resource");
            throw null;
        }

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.a(this.loader.context.getResources(), bitmap);
        Intrinsics.a(roundedBitmapDrawable, "RoundedBitmapDrawableFac\u2026text.resources, resource)");
        roundedBitmapDrawable.a(this.cornerRadius);
        this.imageView.setBackground(roundedBitmapDrawable);
        this.loader.memoryCache.a(this.uri, roundedBitmapDrawable);
    }

    /**
     * loader supplies both the resources and the cache that the result is written to.
     */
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
