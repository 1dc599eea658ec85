// The pen texture tinted with the point's colour (premultiplied alpha).
precision mediump float;

uniform sampler2D u_TextureUnit0;

varying vec3 v_Color;
varying float v_Alpha;

void main() {
    float alpha = texture2D(u_TextureUnit0, gl_PointCoord).a * v_Alpha;
    gl_FragColor = vec4(v_Color * alpha, alpha);
}
