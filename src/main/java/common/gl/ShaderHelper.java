package common.gl;

import android.opengl.GLES20;

import timber.log.Timber;

/**
 * Compiles one shader stage. Must run on the GL thread.
 */
public final class ShaderHelper {

    private ShaderHelper() {
    }

    /**
     * Returns the compiled shader's id, or 0 when it could not be created or compiled (the failed
     * shader is deleted and its log written).
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            Timber.e("Could not create new shader.");
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        Timber.d("Results of compiling source:\n%s\n:%s", source, GLES20.glGetShaderInfoLog(shader));
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            Timber.e("Compilation of shader failed.");
            return 0;
        }
        return shader;
    }
}
