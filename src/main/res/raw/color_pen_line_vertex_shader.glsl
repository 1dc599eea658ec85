// Point sprites of a coloured pen trail: one point per sample, sized by its thickness.
uniform mat4 u_Matrix;
uniform float u_Time;
uniform int u_LastSceneRestoreMode;
uniform float u_LineForEffect;
uniform int u_RenderingMode;
uniform int u_AutoColorEffectOn;

attribute vec3 a_Position;
attribute vec3 a_Color;
attribute float a_PointStartTime;
attribute float a_PointThickness;
attribute float a_Unused;

varying vec3 v_Color;
varying float v_Alpha;

void main() {
    v_Color = a_Color;
    // A point shows a moment after it was drawn.
    v_Alpha = clamp((u_Time - a_PointStartTime) * 10.0, 0.0, 1.0);
    gl_Position = u_Matrix * vec4(a_Position, 1.0);
    gl_PointSize = a_PointThickness;
}
