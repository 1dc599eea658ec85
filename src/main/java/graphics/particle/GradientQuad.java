/*
 * Draws a square as a six-vertex triangle fan, with XY position and RGB colour per vertex, so the
 * colours blend into a gradient. The fan is the centre, four corners, then the first corner again.
 * resize and setColors edit the static VERTICES array and push the changed floats into this
 * instance's buffer. That buffer was copied from VERTICES at construction, so a GradientQuad built
 * later starts from the edited values.
 */
package graphics.particle;

import android.opengl.GLES20;

import graphics.buffer.VertexBuffer;

public class GradientQuad implements Renderable {
	public static final float[] VERTICES = {
		// XY = position, RGB = color
		0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
		-1.0F, -1.0F, 0.0F, 1.0F, 0.0F,
		1.0F, -1.0F, 0.0F, 1.0F, 0.0F,
		1.0F, 1.0F, 0.0F, 1.0F, 0.0F,
		-1.0F, 1.0F, 0.0F, 1.0F, 0.0F,
		-1.0F, -1.0F, 0.0F, 1.0F, 0.0F
	};

	public VertexBuffer buffer;
	/**
	 * buffer under the name the backgrounds use.
	 */
	public VertexBuffer vertexArray;

	public GradientQuad() {
		buffer = new VertexBuffer(VERTICES);
		vertexArray = buffer;
	}

	public void draw() {
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6);
	}

	/**
	 * Only the X of each vertex (float i * 5) changes and Y stays ±1; with r = 0.5 the X values
	 * become 0, -0.5, 0.5, 0.5, -0.5, -0.5.
	 */
	public void resize(float r) {
		float[] a = {
			0.0F, -r,
			r, r,
			-r, -r
		};

		for (int i = 0; i < 6; ++i) {
			VERTICES[i * 5] = a[i];
			buffer.update(VERTICES, i * 5, 1);
		}
	}
	
	public void setColors(float r1, float g1, float b1, float r2, float g2, float b2) {
		// A component above 1 throws before any vertex is changed.
		if (r1 > 1.f || g1 > 1.f || b1 > 1.f || r2 > 1.f || g2 > 1.f || b2 > 1.f)
			throw new IllegalArgumentException("color range must be 0 ~ 1.0f");

		// Corner (-1, 1) takes the first colour and corner (1, -1) the second, while every other
		// vertex takes their average: red and blue give (0.5, 0, 0.5) there.
		for (int i = 0; i < 6; i++) {
			if (i == 4) {
				int index = i * 5;
				VERTICES[index + 2] = r1;
				VERTICES[index + 3] = g1;
				VERTICES[index + 4] = b1;
			} else if (i == 2) {
				int index = i * 5;
				VERTICES[index + 2] = r2;
				VERTICES[index + 3] = g2;
				VERTICES[index + 4] = b2;
			} else {
				int index = i * 5;
				VERTICES[index + 2] = (r1 + r2) / 2.f;
				VERTICES[index + 3] = (g1 + g2) / 2.f;
				VERTICES[index + 4] = (b1 + b2) / 2.f;
			}

			buffer.update(VERTICES, i * 5 + 2, 3);
		}
	}
}
