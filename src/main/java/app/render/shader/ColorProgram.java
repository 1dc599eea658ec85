/*
 * Does the same lookups as the color background program, but the caller picks which vertex and
 * fragment shader resources are compiled, so one class serves several color shaders.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;

public class ColorProgram extends ShaderProgram {
    // Uniform locations
    public final int matrixLocation;

    // Attribute locations
    public final int positionLocation;
    public final int colorLocation;

    public ColorProgram(Context context, int vsColor, int fsColor) {
        super(context, vsColor, fsColor);

        matrixLocation = glGetUniformLocation(program, "u_Matrix");
        positionLocation = glGetAttribLocation(program, "a_Position");
        colorLocation = glGetAttribLocation(program, "a_Color");
    }
}
