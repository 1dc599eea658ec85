package base.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.util.List;

import app.base.BooleanResourceIds;
import timber.log.Timber;

/**
 * The app's GL helpers: frame buffers, textures, matrices and error checks. Every member except
 * withDepth, toRgb and isTablet issues GL calls, so it must run on the GL thread. b.v.Q's GL members
 * and util.gl.GlUtils hand on to these.
 */
public final class GlHelper {

    private GlHelper() {
    }

    /**
     * Creates a frame buffer with a width x height RGBA colour texture and a 16-bit depth render
     * buffer. Returns {frame buffer id, depth render buffer id, texture id}.
     */
    public static int[] createFrameBuffer(int width, int height) {
        int[] frameBuffer = new int[1];
        int[] depthBuffer = new int[1];
        int[] texture = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glGenRenderbuffers(1, depthBuffer, 0);
        GLES20.glGenTextures(1, texture, 0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBuffer[0]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture[0], 0);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
                GLES20.GL_RENDERBUFFER, depthBuffer[0]);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Timber.e("frame buffer %dx%d incomplete: %s", width, height, status);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new int[]{frameBuffer[0], depthBuffer[0], texture[0]};
    }

    /**
     * Logs every pending GL error, naming the operation. It never throws, so it is safe on a
     * thread without a GL context.
     */
    public static void checkError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Timber.e("%s: glError %s", op, error);
        }
    }

    /**
     * A new matrix: the given one moved to depth z. The given matrix is left unchanged.
     */
    public static float[] withDepth(float[] matrix, float z) {
        float[] result = new float[16];
        Matrix.translateM(result, 0, matrix, 0, 0.0F, 0.0F, z);
        return result;
    }

    public static void deleteTexture(int textureId) {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    /**
     * Uploads each drawable, unscaled, into its own texture; the ids come back in the same order.
     */
    public static int[] loadTextures(Context context, int[] drawableIds) {
        int[] textureIds = new int[drawableIds.length];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        for (int i = 0; i < drawableIds.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIds[i], options);
            if (bitmap == null) {
                Timber.e("texture resource %s could not be decoded", drawableIds[i]);
                continue;
            }
            textureIds[i] = upload(bitmap);
            bitmap.recycle();
        }
        return textureIds;
    }

    /**
     * One texture per frame, in the list's order. The frames stay with the caller.
     */
    public static int[] loadTextures(List<Bitmap> frames) {
        int[] textureIds = new int[frames.size()];
        for (int i = 0; i < textureIds.length; i++) {
            textureIds[i] = upload(frames.get(i));
        }
        return textureIds;
    }

    private static int upload(Bitmap bitmap) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        if (texture[0] == 0) {
            Timber.w("Could not generate a new OpenGL texture object.");
            return 0;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return texture[0];
    }

    /**
     * The colour's red, green and blue as 0..1 floats.
     */
    public static float[] toRgb(int color) {
        return new float[]{Color.red(color) / 255.0F, Color.green(color) / 255.0F, Color.blue(color) / 255.0F};
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(BooleanResourceIds.is_tablet);
    }
}
