// Direction 1 blurs across, 2 blurs down, 0 copies the blurred buffer out.
precision mediump float;

uniform sampler2D u_TextureUnit;
uniform int u_Direction;
uniform float u_BlurScale;
uniform float u_BlurAmount;
uniform float u_BlurStrength;

varying vec2 v_TextureCoordinates;

void main() {
    if (u_Direction == 0) {
        gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates) * u_BlurScale;
        return;
    }
    vec2 axis = u_Direction == 1 ? vec2(1.0, 0.0) : vec2(0.0, 1.0);
    vec2 offset = axis * u_BlurStrength * u_BlurAmount / 10000.0;
    vec4 sum = vec4(0.0);
    for (int i = -4; i <= 4; i++) {
        sum += texture2D(u_TextureUnit, v_TextureCoordinates + offset * float(i));
    }
    gl_FragColor = sum / 9.0;
}
