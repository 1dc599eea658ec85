/*
 * Draws a square as a six-vertex triangle fan, centre first, with XY position and ST texture
 * coordinates. bindAttributes feeds both to the glow blur shader from one 16-byte stride. resize
 * edits the static VERTICES array and this instance's buffer.
 */
package graphics.particle;

import android.opengl.GLES20;

import graphics.buffer.VertexBuffer;
import app.render.shader.GlowBlurProgram;

public class QuadShape implements Renderable {
	public static final float[] VERTICES = {
		// XY = position, ZW = texture st
		0.0F, 0.0F, 0.5F, 0.5F,
		-1.0F, -1.0F, 0.0F, 0.0F,
		1.0F, -1.0F, 1.0F, 0.0F,
		1.0F, 1.0F, 1.0F, 1.0F,
		-1.0F, 1.0F, 0.0F, 1.0F,
		-1.0F, -1.0F, 0.0F, 0.0F
	};

	public VertexBuffer buffer;

	public void bindAttributes(GlowBlurProgram glowBlurShader) {
		int stride = (2 + 2) * 4;

		// Position reads floats 0..1 and texture coordinates read floats 2..3 of each vertex.
		buffer.bindAttribute(
				0, glowBlurShader.positionLocation,
				2, stride);
		buffer.bindAttribute(
				2,
				glowBlurShader.textureCoordinatesLocation,
				2, stride);
	}

	public void draw() {
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6);
	}

	public void resize(float r) {
		float[] a = new float[]{
			0.0F, -r,
			r, r,
			-r, -r
		};

		for (int i = 0; i < 6; ++i) {
			// Only X (float i * 4) is rescaled; r = 2 gives 0, -2, 2, 2, -2, -2.
			VERTICES[i * 4] = a[i];
			buffer.update(VERTICES, i * 4, 1);
		}
	}

	public QuadShape() {
		buffer = new VertexBuffer(VERTICES);
	}
}
