// Snow particles: each leaves its emission point in its direction, drifts with the stroke's
// movement, slows with its drag, falls with its gravity, sways, turns, scales and (on a fading
// layer) fades over its lifetime. The colour's fourth value is the texture index.
uniform mat4 u_Matrix;
uniform float u_Time;
uniform int u_Fading;
uniform int u_Persistent;
uniform float u_Phase;
uniform int u_Preview;

attribute vec3 a_Position;
attribute float a_ParticleStartTime;
attribute vec4 a_Color;
attribute float a_Size;
attribute vec3 a_DirectionVector;
attribute vec3 a_Origin;
attribute float a_Lifetime;
attribute float a_Spin;
attribute float a_Gravity;
attribute float a_Angle;
attribute float a_AngleSpread;
attribute float a_SpeedSpread;
attribute float a_SpinSpread;
attribute float a_Drag;
attribute float a_StartScale;
attribute float a_EndScale;

varying vec3 v_Color;
varying float v_Alpha;
varying float v_TextureId;
varying float v_Angle;

void main() {
    float t = max(u_Time - a_ParticleStartTime, 0.0);
    float life = max(a_Lifetime, 0.001);
    float age = min(t, life);
    float k = age / life;
    float travel = age / (1.0 + a_Drag * age);
    vec3 position = a_Position + (a_DirectionVector * 0.02 + a_Origin * 0.1) * travel;
    position.y -= 0.005 * a_Gravity * age * age;
    position.x += sin(u_Phase * 6.2832 + radians(a_Angle)) * a_AngleSpread / 3600.0;
    float alpha = u_Fading == 1 ? 1.0 - k : 1.0;
    if (u_Persistent == 0 && t > life) {
        alpha = 0.0;
    }
    // Faster and faster-spinning layers twinkle faster.
    v_Alpha = alpha * (0.8 + 0.2 * cos(t * (a_SpeedSpread + a_SpinSpread / 60.0)));
    v_Color = a_Color.rgb;
    v_TextureId = a_Color.a;
    v_Angle = radians(a_Angle + a_Spin * t);
    gl_Position = u_Matrix * vec4(position, 1.0);
    gl_PointSize = a_Size * mix(a_StartScale, a_EndScale, k);
}
