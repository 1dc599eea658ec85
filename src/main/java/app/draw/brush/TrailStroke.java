/*
 * Draws a particle as a four-vertex triangle strip that lengthens downward from its position over
 * time. drawTrail computes the progress and width, writes six floats per vertex (position, then
 * line color) into data, pushes each vertex to buffer and draws. draw only redraws the current
 * buffer.
 */
package app.draw.brush;

import android.graphics.Color;
import android.opengl.GLES20;
import drawing.stroke.StrokeColor;
import graphics.particle.ParticleBase;

public class TrailStroke extends ParticleBase {

    public float lastY;

    public void drawTrail(float secondsSinceStart) {
        float dStart = 0;
        // Progress grows quadratically at first, then logarithmically
        float t = ((secondsSinceStart - startTime) < 1.61f)
                ? (secondsSinceStart - startTime) * (secondsSinceStart - startTime)
                : (float) (3.55f + Math.log10(secondsSinceStart - startTime - 1.5f));
        t = t - dStart;
        t = t > maxProgress ? maxProgress : t;

        // Width factor falls from 2 toward 1 as t nears maxProgress, and the next line raises it
        // to at least 2 - speed / 10.
        float dW = (float) 2 - t / maxProgress;
        dW = dW < 2 - speed / 10 ? 2 - speed / 10 : dW;
        float w = (scale) * 3 * dW;

        if (t > 0) {
            // Vertices 0 and 2 sit at the top edge, and vertices 1 and 3 sit t * speed / 4 below
            // it. The strip order left-top, left-bottom, right-top, right-bottom forms two
            // triangles that cover a rectangle.
            for (int i = 0; i < 4; ++i) {
                int startIndex = i * 6;
                if (i == 0) {
                    data[0 + startIndex] = -w;
                    data[1 + startIndex] = 0;
                } else if (i == 2) {
                    data[0 + startIndex] = w;
                    data[1 + startIndex] = 0;
                } else if (i == 1 || i == 3) {
                    if (i == 1) data[0 + startIndex] = -w;
                    else data[0 + startIndex] = w;
                    data[1 + startIndex] = -t * speed / 4;
                }

                // Local offsets are divided by mSize and then moved to the particle's position.
                data[0 + startIndex] = data[0 + startIndex] / mSize + mX;
                data[1 + startIndex] = data[1 + startIndex] / mSize + mY;
                data[2 + startIndex] = (float) mZ;

                // After the loop, this holds the y of vertex 3, the bottom of the trail.
                lastY = data[1 + startIndex];

                int color = texture.mLineColor;
                float red = Color.red(color) / 255f;
                float green = Color.green(color) / 255f;
                float blue = Color.blue(color) / 255f;

                data[3 + startIndex] = red;
                data[4 + startIndex] = green;
                data[5 + startIndex] = blue;

                buffer.update(data, startIndex, 6);
            }
        }

        // The draw happens even when t is not positive, using whatever the buffer already holds.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    public TrailStroke(float x, float y, float z, float size, StrokeColor texture, float scale, int speed) {
        super(x, y, z, size, texture, scale, speed, 4);
    }

    @Override
    public void draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
