/*
 * Builds the color background shader pair through ShaderProgram, then caches the matrix uniform
 * and the position and color attribute locations for drawing code to read.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;

import app.base.RawResourceIds;

public class ColorBackgroundProgram extends ShaderProgram {
    // Uniform locations
    public final int matrixLocation;

    // Attribute locations
    public final int positionLocation;
    public final int colorLocation;

    public ColorBackgroundProgram(Context context) {
        super(context, RawResourceIds.color_background_vertex_shader,
            RawResourceIds.color_background_fragment_shader);

        // Each lookup returns -1 when the linked program has no active variable of that name.
        matrixLocation = glGetUniformLocation(program, "u_Matrix");
        positionLocation = glGetAttribLocation(program, "a_Position");
        colorLocation = glGetAttribLocation(program, "a_Color");
    }
}
