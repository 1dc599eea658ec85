// A soft round dot for the glow pass.
precision mediump float;

uniform sampler2D u_TextureUnit0;

varying vec3 v_Color;
varying float v_Alpha;

void main() {
    float soft = 1.0 - smoothstep(0.1, 0.5, length(gl_PointCoord - vec2(0.5)));
    float alpha = soft * v_Alpha;
    gl_FragColor = vec4(v_Color * alpha, alpha);
}
