package app.files;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import app.base.DimenRes;
import b.e.LruCache;
import b.h.c.a.RoundedBitmapDrawable;
import c.f.a.Glide;
import c.f.a.RequestBuilder;
import c.f.a.c.b.DiskCacheStrategy;
import c.f.a.g.RequestOptions;
import h.b.b.Intrinsics;

public final class MediaImageLoader {

    /**
     * A cached drawable goes to the view background, not its image, which matches what
     * ThumbnailTarget sets. Only the non-GIF path fills the cache, so GIFs always go through
     * Glide.
     */
    public final void loadInto(String uri, ImageView imageView, float radius, boolean isGif) {
        if (uri == null) {
            Intrinsics.a("uri");
            throw null;
        } else if (imageView == null) {
            Intrinsics.a("imageView");
            throw null;
        } else {
            RoundedBitmapDrawable drawable = memoryCache.a(uri);
            if (drawable != null) {
                imageView.setBackground(drawable);
            } else {
                File file = new File(uri);
                if (isGif) {
                    RequestBuilder gifLoader = Glide.c(context.getApplicationContext()).b();
                    gifLoader.a(Uri.fromFile(file));
                    // thumbnailSize is given for both width and height.
                    RequestBuilder loaded = gifLoader.a(new RequestOptions()
                            .b(thumbnailSize, thumbnailSize)
                            .a(DiskCacheStrategy.a)
                            .a(true)
                            .a());
                    loaded.G = null;
                    loaded.a(new GlideErrorListener(imageView));
                    Intrinsics.a(loaded.a(imageView), "Glide.with(context.appli\u2026         .into(imageView)");
                } else {
                    RequestBuilder imageLoader = Glide.c(context.getApplicationContext()).a();
                    imageLoader.a(Uri.fromFile(file));
                    RequestBuilder requestBuilder = imageLoader.a(new RequestOptions()
                            .b(thumbnailSize, thumbnailSize)
                            .a());
                    requestBuilder.G = null;
                    requestBuilder.a(new PlaceholderListener(imageView));
                    // The target stores the rounded result under uri, so the next call for the
                    // same uri is served from the cache.
                    ThumbnailTarget imageTarget = new ThumbnailTarget(this, radius, imageView, uri);
                    requestBuilder.a(imageTarget);
                    Intrinsics.a(imageTarget, "Glide.with(context.appli\u2026 }\n                    })");
                }

            }
        }
    }

    static final class MemoryCache extends LruCache<String, RoundedBitmapDrawable> {
        public MemoryCache(int key) {
            super(key);
        }
    }

    public MediaImageLoader(Context context) {
        if (context == null) {
            Intrinsics.a("context");
            throw null;
        }

        this.context = context;
        // Thumbnail edge in pixels, read once from the dimension resource.
        int i = this.context.getResources().getDimensionPixelSize(DimenRes.insert_background_image_item_size);
        this.thumbnailSize = i;
        // 5242880 is 5 × 1024 × 1024 and is passed as the cache's maximum size.
        this.memoryCache = new MediaImageLoader.MemoryCache(5242880);
    }

    public final Context context;
    public final int thumbnailSize;
    public final MediaImageLoader.MemoryCache memoryCache;
}
