/*
 * Loads square, centre-cropped thumbnails of local files into ImageViews through Glide, with a
 * memory cache for each instance. loadInto checks the cache by uri first. On a miss, a GIF goes
 * straight into the view with GlideErrorListener attached, while any other file is decoded as a
 * bitmap and passed to ThumbnailTarget, which rounds the corners, sets the view background and
 * fills memoryCache. Only the bitmap path writes to the cache, so GIF loads reach Glide on every
 * call. The thumbnail size comes from one dimension resource read in the constructor.
 */
package app.files;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import app.base.DimenRes;
import androidx.collection.LruCache;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class MediaImageLoader {

    public final void loadInto(String uri, ImageView imageView, float radius, boolean isGif) {
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            throw null;
        } else if (imageView == null) {
            Intrinsics.checkParameterIsNotNull(imageView, "imageView");
            throw null;
        } else {
            // A cached entry is applied as the background, the same place ThumbnailTarget puts it,
            // so a hit looks like a fresh load; the radius argument plays no part on a hit.
            RoundedBitmapDrawable drawable = memoryCache.get(uri);
            if (drawable != null) {
                imageView.setBackground(drawable);
            } else {
                // The uri argument is treated as a file path and turned into a file Uri for Glide.
                File file = new File(uri);
                if (isGif) {
                    RequestBuilder gifLoader = Glide.with(context.getApplicationContext()).asGif();
                    gifLoader.load(Uri.fromFile(file));
                    // GIF requests use Glide's disk cache for all data but bypass its memory
                    // cache, and they are not stored in memoryCache either.
                    RequestBuilder loaded = gifLoader.apply(new RequestOptions()
                            .override(thumbnailSize, thumbnailSize)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .centerCrop());
                    // The listeners are cleared before one is added, so exactly one listener
                    // observes this request.
                    loaded.listener(null);
                    loaded.addListener(new GlideErrorListener(imageView));
                    Intrinsics.checkExpressionValueIsNotNull(loaded.into(imageView), "Glide.with(context.appli\u2026         .into(imageView)");
                } else {
                    RequestBuilder imageLoader = Glide.with(context.getApplicationContext()).asBitmap();
                    imageLoader.load(Uri.fromFile(file));
                    RequestBuilder requestBuilder = imageLoader.apply(new RequestOptions()
                            .override(thumbnailSize, thumbnailSize)
                            .centerCrop());
                    requestBuilder.listener(null);
                    requestBuilder.addListener(new PlaceholderListener(imageView));
                    // The custom target receives the bitmap instead of the ImageView, so on this
                    // path Glide never sets the view's image directly.
                    ThumbnailTarget imageTarget = new ThumbnailTarget(this, radius, imageView, uri);
                    requestBuilder.into(imageTarget);
                    Intrinsics.checkExpressionValueIsNotNull(imageTarget, "Glide.with(context.appli\u2026 }\n                    })");
                }

            }
        }
    }

    /**
     * LRU cache keyed by uri whose capacity is counted in bitmap bytes through sizeOf.
     */
    static final class MemoryCache extends LruCache<String, RoundedBitmapDrawable> {
        public MemoryCache(int key) {
            super(key);
        }

        @Override
        protected int sizeOf(String key, RoundedBitmapDrawable value) {
            Bitmap bitmap = value.getBitmap();
            // A drawable without a bitmap counts as one unit, so it still takes up room in the
            // cache.
            return bitmap == null ? 1 : bitmap.getByteCount();
        }
    }

    public MediaImageLoader(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        this.context = context;
        int i = this.context.getResources().getDimensionPixelSize(DimenRes.insert_background_image_item_size);
        this.thumbnailSize = i;
        // The capacity is 5,242,880 bytes (5 × 1024 × 1024). At 4 bytes per pixel a 200 by 200
        // thumbnail takes 160,000 bytes, so about 32 fit before the least recently used entry is
        // evicted.
        this.memoryCache = new MediaImageLoader.MemoryCache(5242880);
    }

    public final Context context;
    public final int thumbnailSize;
    public final MediaImageLoader.MemoryCache memoryCache;
}
