/*
 * Draws a square as a six-vertex triangle fan with XY position and ST texture coordinates, where t
 * is 1 along the bottom edge and 0 along the top. resize rescales X through the static VERTICES
 * array and this instance's buffer.
 */
package graphics.particle;

import android.opengl.GLES20;

import graphics.buffer.VertexBuffer;

public class TexturedQuad implements Renderable {
	public static final float[] VERTICES = {
		// XY = position, ZW = texture st
		0.0F, 0.0F, 0.5F, 0.5F,
		-1.0F, -1.0F, 0.0F, 1.0F,
		1.0F, -1.0F, 1.0F, 1.0F,
		1.0F, 1.002F, 1.0F, 0.0F,
		-1.0F, 1.002F, 0.0F, 0.0F,
		-1.0F, -1.0F, 0.0F, 1.0F
	};

	public VertexBuffer buffer;
	/**
	 * buffer under the name the backgrounds use.
	 */
	public VertexBuffer vertexArray;

	public TexturedQuad() {
		buffer = new VertexBuffer(VERTICES);
		vertexArray = buffer;
	}

	public void draw() {
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6);
	}

	public void resize(float r) {
		float[] a = {
			0.0F, -r,
			r, r,
			-r, -r
		};

		for (int i = 0; i < 6; ++i) {
			// Float i * 4 is X; Y is left untouched.
			VERTICES[i * 4] = a[i];
			buffer.update(VERTICES, i * 4, 1);
		}
	}
}
