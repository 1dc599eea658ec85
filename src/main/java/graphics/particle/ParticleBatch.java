/*
 * Holds a ring of particle records, 25 floats each, which ParticleEmitter.addParticles fills and
 * draw renders as GL_POINTS.
 */
package graphics.particle;

import android.opengl.GLES20;

import graphics.buffer.VertexBuffer;

public class ParticleBatch {
	public float[] data;
	/**
	 * Slot for the next record; it wraps to 0 at capacity, so the oldest record gets overwritten.
	 */
	public int writeIndex;
	public IndexPool indexPool;
	/**
	 * Number of records to draw; it grows by one per particle and stops at capacity.
	 */
	public int drawCount;
	public final int capacity;
	public final VertexBuffer buffer;

	public ParticleBatch(int capacity) {
		// 25 floats per particle, laid out by ParticleEmitter
		data = new float[capacity * 25];
		this.capacity = capacity;
		indexPool = new IndexPool();
		buffer = new VertexBuffer(data);
	}

	public void draw() {
		GLES20.glDrawArrays(GLES20.GL_POINTS, 0, drawCount);
	}
}
