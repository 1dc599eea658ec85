package app.background;

import android.graphics.Bitmap;

import app.render2.TextureIdProvider;

/**
 * The model that holds the bitmap rendering data for a background effect.
 */
public class BitmapSource implements TextureIdProvider {

    public Bitmap bitmap;

    @Override
    public int getTextureId() {
        // The bitmap is uploaded by BitmapTextureTask, so this always returns 0.
        return 0;
    }
}
