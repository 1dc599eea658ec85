package util.gl;

import android.content.Context;

import base.gl.GlHelper;

/**
 * The GL helpers under the name the trail effect uses; each hands on to base.gl.GlHelper.
 */
public final class GlUtils {

    private GlUtils() {
    }

    public static int[] loadTextures(Context context, int[] drawableIds) {
        return GlHelper.loadTextures(context, drawableIds);
    }

    public static void deleteTexture(int textureId) {
        GlHelper.deleteTexture(textureId);
    }

    public static float[] withDepth(float[] matrix, float z) {
        return GlHelper.withDepth(matrix, z);
    }

    public static boolean isTablet(Context context) {
        return GlHelper.isTablet(context);
    }
}
