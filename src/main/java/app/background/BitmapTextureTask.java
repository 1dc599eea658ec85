package app.background;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.render2.Task;

/**
 * A loop task that loads the background bitmap into a texture, and sets the owner's state
 * accordingly. This must be done within GL.
 */
public class BitmapTextureTask extends Task {

    public final Bitmap bitmap;

    public final BitmapBackground owner;

    public BitmapTextureTask(BitmapBackground owner, Bitmap bitmap){
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void execute() {
        // A missing or recycled bitmap cannot be uploaded; returning before the release keeps the
        // previous texture in place.
        if(this.bitmap == null || this.bitmap.isRecycled()) {
            timber.log.Timber.e("bitmap is recycled!, unable to draw image background", new Object[0]);
            return;
        }

        // The old texture is released before a new one is generated, so repeated updates do not
        // accumulate textures.
        owner.releaseTexture();

        // The bitmap must be uploaded to a texture here, in the render thread.
        int[] textureHandle = new int[1];
        GLES20.glGenTextures(1, textureHandle, 0);
        int textureId;
        // A name of 0 means no texture was generated; owner then receives 0.
        if (textureHandle[0] != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
            // Nearest filtering with only level 0 uploaded, so no mipmaps are needed.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.bitmap, 0);
            // Unbinding keeps later GL calls from changing this texture.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            textureId = textureHandle[0];
        } else {
            timber.log.Timber.w("Could not generate a new OpenGL texture object.", new Object[0]);
            textureId = 0;
        }
        owner.textureId = textureId;

        timber.log.Timber.d("mBackgroundTextureId = " + owner.textureId, new Object[0]);
    }
}
