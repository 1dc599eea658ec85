// The particle's texture (chosen by its texture index), turned by its angle and tinted with its
// colour (premultiplied alpha).
precision mediump float;

uniform sampler2D u_TextureUnit0;
uniform sampler2D u_TextureUnit1;
uniform sampler2D u_TextureUnit2;
uniform sampler2D u_TextureUnit3;

varying vec3 v_Color;
varying float v_Alpha;
varying float v_TextureId;
varying float v_Angle;

void main() {
    vec2 c = gl_PointCoord - vec2(0.5);
    float s = sin(v_Angle);
    float k = cos(v_Angle);
    vec2 uv = vec2(k * c.x - s * c.y, s * c.x + k * c.y) + vec2(0.5);
    vec4 texel;
    if (v_TextureId < 0.5) {
        texel = texture2D(u_TextureUnit0, uv);
    } else if (v_TextureId < 1.5) {
        texel = texture2D(u_TextureUnit1, uv);
    } else if (v_TextureId < 2.5) {
        texel = texture2D(u_TextureUnit2, uv);
    } else {
        texel = texture2D(u_TextureUnit3, uv);
    }
    float alpha = texel.a * v_Alpha;
    gl_FragColor = vec4(v_Color * texel.rgb * alpha, alpha);
}
