/*
 * Compiles the caller's point sprite shader pair, then resolves seven uniforms and five attributes
 * by name into final fields for drawing code to read.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.opengl.GLES20;

public class PointSpriteProgram extends ShaderProgram {
    // Uniform locations
    public final int matrixLocation;
    public final int timeLocation;
    public final int textureUnit0Location;
    public final int lastSceneRestoreModeLocation;
    public final int lineForEffectLocation;
    public final int renderingModeLocation;
    public final int autoColorEffectLocation;

    // Attribute locations
    public final int positionLocation;
    public final int colorLocation;
    public final int startTimeLocation;
    public final int thicknessLocation;
    public final int unusedLocation;

    /**
     * Both resource ids go straight to ShaderProgram, so this class works with any shader pair
     * that declares these names.
     */
    public PointSpriteProgram(Context context, int vertexShaderResourceId,
                                 int fragmentShaderResourceId) {
        super(context, vertexShaderResourceId, fragmentShaderResourceId);

        // Every location is looked up twice; only the second lookups are stored.
        GLES20.glGetUniformLocation(program, "u_Matrix");
        GLES20.glGetUniformLocation(program, "u_Time");
        GLES20.glGetUniformLocation(program, "u_TextureUnit0");
        GLES20.glGetUniformLocation(program, "u_LastSceneRestoreMode");
        GLES20.glGetUniformLocation(program, "u_LineForEffect");
        GLES20.glGetUniformLocation(program, "u_RenderingMode");
        GLES20.glGetUniformLocation(program, "u_AutoColorEffectOn");
        GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glGetAttribLocation(program, "a_Color");
        GLES20.glGetAttribLocation(program, "a_PointStartTime");
        GLES20.glGetAttribLocation(program, "a_PointThickness");
        GLES20.glGetAttribLocation(program, "a_Unused");

        // this.program and program name the same inherited handle; callers read these results, and
        // each is -1 if the linked program lacks that active name.
        matrixLocation = glGetUniformLocation(this.program, "u_Matrix");
        timeLocation = glGetUniformLocation(program, "u_Time");
        textureUnit0Location = glGetUniformLocation(program, "u_TextureUnit0");
        lastSceneRestoreModeLocation = glGetUniformLocation(program, "u_LastSceneRestoreMode");
        lineForEffectLocation = glGetUniformLocation(program, "u_LineForEffect");
        renderingModeLocation = glGetUniformLocation(program, "u_RenderingMode");
        autoColorEffectLocation = glGetUniformLocation(program, "u_AutoColorEffectOn");

        // Attribute locations are fixed when the program links, so these stay valid until the
        // program is relinked.
        positionLocation = glGetAttribLocation(program, "a_Position");
        colorLocation = glGetAttribLocation(program, "a_Color");
        startTimeLocation = glGetAttribLocation(program, "a_PointStartTime");
        thicknessLocation = glGetAttribLocation(program, "a_PointThickness");
        // a_Unused is looked up like the others; if the shader never reads it, the compiler may
        // drop it and this field holds -1.
        unusedLocation = glGetAttribLocation(program, "a_Unused");
    }
}
