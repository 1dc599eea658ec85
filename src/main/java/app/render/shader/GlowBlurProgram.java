/*
 * Wraps the glow blur shader pair: the constructor caches six uniform and two attribute locations,
 * and setUniforms pushes one draw's matrix, texture and blur settings into them.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;

import app.base.RawResourceIds;

public class GlowBlurProgram extends ShaderProgram {
    // Uniform locations
    public final int matrixLocation;
    public final int textureUnitLocation;
    public final int directionLocation;
    public final int blurScaleLocation;
    public final int blurAmountLocation;
    public final int blurStrengthLocation;

    // Attribute locations
    public final int positionLocation;
    public final int textureCoordinatesLocation;

    public GlowBlurProgram(Context context) {
        super(context, RawResourceIds.glow_texture_vertex_shader,
            RawResourceIds.glow_texture_fragment_shader);

        matrixLocation = glGetUniformLocation(program, "u_Matrix");
        textureUnitLocation = glGetUniformLocation(program, "u_TextureUnit");
        directionLocation = glGetUniformLocation(program, "u_Direction");
        blurScaleLocation = glGetUniformLocation(program, "u_BlurScale");
        blurAmountLocation = glGetUniformLocation(program, "u_BlurAmount");
        blurStrengthLocation = glGetUniformLocation(program, "u_BlurStrength");

        positionLocation = glGetAttribLocation(program, "a_Position");
        textureCoordinatesLocation = glGetAttribLocation(program, "a_TextureCoordinates");
    }

    /**
     * Uniform calls act on the program installed by glUseProgram, so this program must be in use
     * first; textureId is bound to unit 0 and the sampler is pointed at 0, which replaces whatever
     * texture unit 0 held.
     */
    public void setUniforms(float[] matrix, int textureId, int direction, float blurScale,
                            float blurAmount, float blurStrength) {
        // Loads one 4x4 matrix from offset 0 of the array without transposing it.
        glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);

        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textureId);
        // The sampler uniform takes the unit index 0, not the texture id.
        glUniform1i(textureUnitLocation, 0);

        glUniform1i(directionLocation, direction);
        glUniform1f(blurScaleLocation, blurScale);
        glUniform1f(blurAmountLocation, blurAmount);
        glUniform1f(blurStrengthLocation, blurStrength);
    }
}
