/*
 * Base for particles drawn as one triangle fan of vertexCount vertices, six floats each (XYZ
 * position, RGB colour). buffer holds its own copy of data made in the constructor, so subclasses
 * must push each changed vertex with buffer.update. bindAttributes has to run before draw.
 */
package graphics.particle;

import android.opengl.GLES20;

import drawing.stroke.StrokeColor;
import graphics.buffer.VertexBuffer;
import app.render.shader.ColorProgram;

public abstract class ParticleBase {
	public int speed;
	public float mSize = 30.f;
	public float mX = 0.f;
	public float mY = 0.f;
	public float mZ = 0.f;
	public float startTime = 0.f;
	public float maxProgress = 3.9f;
	public StrokeColor texture;
	public float scale;

	public int vertexCount = 0;
	public float[] data;
	public VertexBuffer buffer;

	public ParticleBase(float startTime, float x, float y, float z, StrokeColor texture, float scale, int speed, int vertexCount) {
		this.vertexCount = vertexCount;
		data = new float[vertexCount * 6];
		buffer = new VertexBuffer(data);
		this.startTime = startTime;
		mX = x;
		mY = y;
		mZ = z;
		this.texture = texture;
		this.speed = speed;
		// Maps the scale argument to a small factor: 20 gives 0.01 + 0.01 = 0.02.
		this.scale = 0.01f + scale * 0.0005f;
	}

	public void bindAttributes(ColorProgram colorShader) {
		// XYZ position + RGB color, 4 bytes per float
		int stride = (3 + 3) * 4;

		// Position starts at float 0 and colour at float 3 of each 24-byte vertex.
		buffer.bindAttribute(0, colorShader.positionLocation, 3, stride);
		buffer.bindAttribute(3, colorShader.colorLocation, 3, stride);
	}

	public void draw() {
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, vertexCount);
	}
}
