/*
 * Base of the shader wrappers: the constructor reads both shader sources from raw resources,
 * compiles them, links them into one program and runs a validation pass, then stores the linked
 * handle in program. Subclasses look up their locations only after this finishes. Every step
 * issues GL calls, so construction needs a current GL context on the calling thread. If creating
 * or linking the program fails, program holds 0.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;

import common.gl.ShaderHelper;

import timber.log.Timber;

import app.files.MediaUtils;

public abstract class ShaderProgram {
    public final int program;

    public ShaderProgram(Context context, int vertexShaderResourceId,
                         int fragmentShaderResourceId) {
        String vertexShaderSource = MediaUtils.readStream(
            context.getResources().openRawResource(vertexShaderResourceId));
        String fragmentShaderSource = MediaUtils.readStream(
            context.getResources().openRawResource(fragmentShaderResourceId));

        int vertexShader = ShaderHelper.compileShader(
            GL_VERTEX_SHADER, vertexShaderSource);
        int fragmentShader = ShaderHelper.compileShader(
            GL_FRAGMENT_SHADER, fragmentShaderSource);

        program = linkProgram(vertexShader, fragmentShader);

        validateProgram(program);
    }

    static private int linkProgram(int vertexShaderId, int fragmentShaderId) {
        final int programObjectId = glCreateProgram();

        if (programObjectId == 0) {
            Timber.e("Could not create new program");

            return 0;
        }

        glAttachShader(programObjectId, vertexShaderId);
        glAttachShader(programObjectId, fragmentShaderId);

        glLinkProgram(programObjectId);

        final int[] linkStatus = new int[1];
        glGetProgramiv(programObjectId, GL_LINK_STATUS, linkStatus, 0);

        // The info log is read before the status check, so it is logged even when linking fails,
        // and before glDeleteProgram, after which the handle is no longer valid.
        Timber.d("Results of linking program: %s",
            glGetProgramInfoLog(programObjectId));

        if (linkStatus[0] == 0) {
            glDeleteProgram(programObjectId);
            Timber.e("Linking of program failed.");

            return 0;
        }

        return programObjectId;
    }

    static private boolean validateProgram(int programObjectId) {
        // Validation checks the program against the current GL state, so its result reflects the
        // state at construction, not at draw time.
        glValidateProgram(programObjectId);

        final int[] validateStatus = new int[1];
        glGetProgramiv(programObjectId, GL_VALIDATE_STATUS, validateStatus, 0);

        String log = glGetProgramInfoLog(programObjectId);
        Timber.d("Results of validating program: " + validateStatus[0]
            + "\nLog:" + log);

        return validateStatus[0] != 0;
    }
}
