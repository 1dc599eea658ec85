/*
 * Wraps the image background shader pair and caches the matrix and sampler uniforms plus the
 * position and texture coordinate attributes; setUniforms then feeds one matrix and one texture
 * per draw.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;

import app.base.RawResourceIds;

public class ImageBackgroundProgram extends ShaderProgram {
    // Uniform locations
    public final int matrixLocation;
    public final int textureUnitLocation;

    // Attribute locations
    public final int positionLocation;
    public final int textureCoordinatesLocation;

    public ImageBackgroundProgram(Context context) {
        super(context, RawResourceIds.image_background_texture_vertex_shader,
            RawResourceIds.image_background_texture_fragment_shader);

        matrixLocation = glGetUniformLocation(program, "u_Matrix");
        textureUnitLocation = glGetUniformLocation(program, "u_TextureUnit");

        positionLocation = glGetAttribLocation(program, "a_Position");
        textureCoordinatesLocation = glGetAttribLocation(program, "a_TextureCoordinates");
    }

    /**
     * Needs this program active through glUseProgram; on return, textureId stays bound on unit 0
     * and GL_TEXTURE0 stays the active unit.
     */
    public void setUniforms(float[] matrix, int textureId) {
        glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);

        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textureId);
        // 0 is the unit index that matches GL_TEXTURE0 above.
        glUniform1i(textureUnitLocation, 0);
    }
}
