package graphics.particle;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import graphics.buffer.VertexBuffer;

/**
 * Ring buffer of the particles of one ParticleEffect layer, 25 floats each as
 * ParticleEmitter.emit writes them. bufferedCount is the next slot to write (it wraps to 0 at
 * capacity, overwriting the oldest particle); activeCount grows up to capacity and is what render
 * draws. batches counts the particles of each stroke so that undo can take the last stroke's back.
 */
public class ParticleBuffer {
	public static final int FLOATS_PER_PARTICLE = 25;

	public final int capacity;
	public final float[] data;
	public final VertexBuffer attributes;
	public final Batches batches = new Batches();
	public int activeCount;
	public int bufferedCount;

	/**
	 * Particle counts per stroke: pending counts the stroke being drawn, commit closes it and
	 * popLast takes back the last closed one (0 when there is none).
	 */
	public static class Batches {
		public int pending;
		public final List<Integer> committed = new ArrayList<>();

		public synchronized void commit() {
			committed.add(pending);
			pending = 0;
		}

		public synchronized int popLast() {
			pending = 0;
			return committed.isEmpty() ? 0 : committed.remove(committed.size() - 1);
		}
	}

	public ParticleBuffer(int capacity) {
		this.capacity = capacity;
		data = new float[capacity * FLOATS_PER_PARTICLE];
		attributes = new VertexBuffer(data);
	}

	public void render() {
		GLES20.glDrawArrays(GLES20.GL_POINTS, 0, activeCount);
	}
}
