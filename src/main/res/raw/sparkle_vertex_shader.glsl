// Sparkle particles: each moves from where it was emitted, falls with its gravity, sways and
// fades over its lifetime.
uniform mat4 u_Matrix;
uniform float u_Time;
uniform int u_TraceMode;
uniform int u_HasCenterBrightSpot;
uniform float u_SwayingValue;
uniform int u_RenderingMode;

attribute vec3 a_Position;
attribute float a_TextureId;
attribute vec4 a_Color;
attribute float a_Size;
attribute vec3 a_DirectionVector;
attribute vec3 a_AccelerationVector;
attribute float a_ParticleStartTime;
attribute float a_RotationAngle;
attribute float a_RotationSpeed;
attribute float a_IsShiny;
attribute float a_GravityFactor;
attribute float a_SwayingStartValue;
attribute float a_LayerIndex;
attribute float a_RandSeed;
attribute float a_RgbTime;
attribute float a_OpacityTime;

varying vec3 v_Color;
varying float v_Alpha;
varying float v_TextureId;
varying float v_Angle;
varying float v_Shiny;

void main() {
    float t = max(u_Time - a_ParticleStartTime, 0.0);
    float life = max(a_OpacityTime, 0.001);
    float age = min(t, life);
    vec3 position = a_Position + (a_DirectionVector + a_AccelerationVector) * age * 0.05;
    position.y -= a_GravityFactor * age * age * 0.05;
    position.x += sin(u_SwayingValue * 6.2832 * (1.0 + a_LayerIndex) + a_SwayingStartValue + a_RandSeed * 6.2832) * 0.02;
    float fadeIn = a_RgbTime > 0.0 ? clamp(t / (a_RgbTime * life), 0.0, 1.0) : 1.0;
    // Trace mode: the particle fades out over its lifetime; otherwise it stays.
    float fadeOut = u_TraceMode == 1 ? clamp(1.0 - t / life, 0.0, 1.0) : 1.0;
    v_Alpha = fadeIn * fadeOut;
    v_Color = a_Color.rgb;
    v_TextureId = a_TextureId;
    v_Angle = radians(a_RotationAngle + a_RotationSpeed * t);
    v_Shiny = max(a_IsShiny, float(u_HasCenterBrightSpot));
    gl_Position = u_Matrix * vec4(position, 1.0);
    gl_PointSize = a_Size;
}
