/*
 * Runs on the view's thread once ThumbnailLoader posts it and applies the captured bitmap; a null
 * bitmap clears the image.
 */
package app.onboarding.chat;

import android.graphics.Bitmap;

/**
 * Sets loaded thumbnail to the view
 */
public final class ThumbnailSetter implements Runnable {

    public final ThumbnailLoader loader;

    public ThumbnailSetter(ThumbnailLoader ownerOfThumb, Bitmap bitmap) {
        this.loader = ownerOfThumb;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        this.loader.thumbnail.setImageBitmap(this.bitmap);
    }

    public final Bitmap bitmap;
}
