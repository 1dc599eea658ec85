// Drops, streaks and sparks of the dripping brush: positions with a colour per vertex.
uniform mat4 u_Matrix;

attribute vec4 a_Position;
attribute vec3 a_Color;

varying vec3 v_Color;

void main() {
    v_Color = a_Color;
    gl_Position = u_Matrix * a_Position;
}
