/*
 * Compiles a particle shader pair chosen by the caller and caches every uniform and attribute
 * location the particle shaders may declare, alongside two pairs of mode flags. Both constructors
 * end in the one that takes line last. That constructor copies primary into primaryMode and
 * persistent, and line into alternateMode and fading, so each pair starts equal. The four texture
 * sampler locations sit in one array that two fields share, and any name a given shader pair lacks
 * resolves to -1.
 */
package app.render.shader;

import static android.opengl.GLES20.*;

import android.content.Context;

public class ParticleProgram extends ShaderProgram {
    /**
     * Both start false, but the constructor always overwrites them from its arguments.
     */
    public boolean alternateMode = false;
    public boolean primaryMode = false;

    // Uniform locations
    public final int traceModeLocation;
    public final int matrixLocation;
    public final int timeLocation;
    /**
     * Starts at -1, the value GL returns for a missing uniform, and glUniform calls given -1 are
     * ignored; the constructor fills the slots in index order 0 to 3.
     */
    public int[] textureUnitLocations = {-1, -1, -1, -1};
    public final int centerBrightSpotLocation;
    public final int swayingValueLocation;
    public final int renderingModeLocation;

    // Attribute locations
    public final int textureIdLocation;
    public final int positionLocation;
    public final int  colorLocation;
    public final int  sizeLocation;
    public final int  directionLocation;
    public final int  accelerationLocation;
    public final int  startTimeLocation;
    public final int rotationAngleLocation;
    public final int rotationSpeedLocation;
    public final int shinyLocation;
    public final int gravityFactorLocation;
    public final int swayingStartLocation;
    public final int layerIndexLocation;
    public final int randSeedLocation;
    public final int rgbTimeLocation;
    public final int opacityTimeLocation;

    // What ParticleEffect sets and binds: the flags it builds the program with, its uniforms and
    // its 25-float particle layout (see ParticleEmitter.emit).
    public boolean persistent;
    public boolean fading;
    /**
     * Field initializers run after super returns and before the constructor body, so this points
     * at the same array object as textureUnitLocations and sees the lookups stored into it;
     * assigning a new array to either field breaks that link.
     */
    public int[] textureLocations = textureUnitLocations;
    public final int fadingLocation;
    public final int persistentLocation;
    public final int phaseLocation;
    public final int previewLocation;
    public final int originLocation;
    public final int lifetimeLocation;
    public final int spinLocation;
    public final int gravityLocation;
    public final int angleLocation;
    public final int angleSpreadLocation;
    public final int speedSpreadLocation;
    public final int spinSpreadLocation;
    public final int dragLocation;
    public final int startScaleLocation;
    public final int endScaleLocation;

    /**
     * The form ParticleEffect uses: its persistent flag is primary, its fading flag is line.
     */
    public ParticleProgram(Context context, boolean primary, boolean line, int vertexShaderResourceId, int fragmentShaderResourceId) {
        // Only reorders the arguments to primary, the two resource ids, then line: (ctx, true,
        // false, vs, fs) becomes (ctx, true, vs, fs, false).
        this(context, primary, vertexShaderResourceId, fragmentShaderResourceId, line);
    }

    public ParticleProgram(Context context, boolean primary, int vertexShaderResourceId, int fragmentShaderResourceId, boolean line) {
        // super must finish first, because every lookup below reads the program handle it sets.
        super(context, vertexShaderResourceId, fragmentShaderResourceId);

        primaryMode = primary;
        alternateMode = line;

        traceModeLocation = glGetUniformLocation(program, "u_TraceMode");
        matrixLocation = glGetUniformLocation(program, "u_Matrix");
        timeLocation = glGetUniformLocation(program, "u_Time");
        textureUnitLocations[0] = glGetUniformLocation(program, "u_TextureUnit0");
        textureUnitLocations[1] = glGetUniformLocation(program, "u_TextureUnit1");
        textureUnitLocations[2] = glGetUniformLocation(program, "u_TextureUnit2");
        textureUnitLocations[3] = glGetUniformLocation(program, "u_TextureUnit3");
        centerBrightSpotLocation = glGetUniformLocation(program, "u_HasCenterBrightSpot");
        swayingValueLocation = glGetUniformLocation(program, "u_SwayingValue");
        renderingModeLocation = glGetUniformLocation(program, "u_RenderingMode");

        // Attribute lookups likewise return -1 for inputs the GLSL compiler dropped as inactive,
        // so callers cannot assume each location is valid.
        textureIdLocation = glGetAttribLocation(program, "a_TextureId");
        positionLocation = glGetAttribLocation(program, "a_Position");
        colorLocation = glGetAttribLocation(program, "a_Color");
        sizeLocation = glGetAttribLocation(program, "a_Size");
        directionLocation = glGetAttribLocation(program, "a_DirectionVector");
        accelerationLocation = glGetAttribLocation(program, "a_AccelerationVector");
        startTimeLocation = glGetAttribLocation(program, "a_ParticleStartTime");
        rotationAngleLocation = glGetAttribLocation(program, "a_RotationAngle");
        rotationSpeedLocation = glGetAttribLocation(program, "a_RotationSpeed");
        shinyLocation = glGetAttribLocation(program, "a_IsShiny");
        gravityFactorLocation = glGetAttribLocation(program, "a_GravityFactor");
        swayingStartLocation = glGetAttribLocation(program, "a_SwayingStartValue");
        layerIndexLocation = glGetAttribLocation(program, "a_LayerIndex");
        randSeedLocation = glGetAttribLocation(program, "a_RandSeed");
        rgbTimeLocation = glGetAttribLocation(program, "a_RgbTime");
        opacityTimeLocation = glGetAttribLocation(program, "a_OpacityTime");

        // Mirrors the first two assignments, so the same arguments feed both flag pairs.
        persistent = primary;
        fading = line;
        fadingLocation = glGetUniformLocation(program, "u_Fading");
        persistentLocation = glGetUniformLocation(program, "u_Persistent");
        phaseLocation = glGetUniformLocation(program, "u_Phase");
        previewLocation = glGetUniformLocation(program, "u_Preview");
        // The attribute names from here on differ from the block above, so either layout can be
        // resolved on one instance, whichever the shaders declare.
        originLocation = glGetAttribLocation(program, "a_Origin");
        lifetimeLocation = glGetAttribLocation(program, "a_Lifetime");
        spinLocation = glGetAttribLocation(program, "a_Spin");
        gravityLocation = glGetAttribLocation(program, "a_Gravity");
        angleLocation = glGetAttribLocation(program, "a_Angle");
        angleSpreadLocation = glGetAttribLocation(program, "a_AngleSpread");
        speedSpreadLocation = glGetAttribLocation(program, "a_SpeedSpread");
        spinSpreadLocation = glGetAttribLocation(program, "a_SpinSpread");
        dragLocation = glGetAttribLocation(program, "a_Drag");
        startScaleLocation = glGetAttribLocation(program, "a_StartScale");
        endScaleLocation = glGetAttribLocation(program, "a_EndScale");
    }
}
