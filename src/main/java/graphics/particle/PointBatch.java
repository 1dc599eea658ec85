package graphics.particle;

import android.graphics.Color;
import android.util.Log;

import graphics.buffer.VertexBuffer;
import app.render.geometry.Vector3;

/**
 * Twelve floats per point: position, start RGB, end RGB, size, procedure and a zero slot.
 */
public class PointBatch {
	public static final String TAG = "i";

	public float[] data;
	public IndexPool idxPool;
	/**
	 * idxPool under the name the trail effect uses.
	 */
	public IndexPool indexPool;
	public int count;
	public final int capacity;
	public VertexBuffer buffer;

	public void add(Vector3 position, int colorStart, int colorEnd, float size, float procedure, float padding) {
		// A NaN x drops the point silently.
		if (Float.isNaN(position.x)) return;

		// position(3) + start color(3) + end color(3) + size(1) + procedure(1) + padding(1)
		int fIndex = count * 12;

		// A point is accepted only while count < capacity, so capacity 100 stores 100. Extra
		// points are logged and dropped.
		if (count < capacity) {
			++count;
			idxPool.counter++;

			data[fIndex] = position.x;
			data[++fIndex] = position.y;
			data[++fIndex] = position.z;
			data[++fIndex] = (float) Color.red(colorStart) / 255.f;
			data[++fIndex] = (float) Color.green(colorStart) / 255.f;
			data[++fIndex] = (float) Color.blue(colorStart) / 255.f;
			data[++fIndex] = (float) Color.red(colorEnd) / 255.f;
			data[++fIndex] = (float) Color.green(colorEnd) / 255.f;
			data[++fIndex] = (float) Color.blue(colorEnd) / 255.f;
			data[++fIndex] = size;
			data[++fIndex] = procedure;
			data[++fIndex] = 0.f;

			// fIndex now sits on the point's last slot, so subtracting 11 gives its first.
			buffer.update(data, fIndex - 11, 12);
		} else {
			Log.e(TAG, new StringBuilder("Point exceeds max count(").append(capacity).append(")").toString());
		}
	}

	public PointBatch(int size) {
		data = new float[size * 12];
		capacity = size;
		idxPool = new IndexPool();
		indexPool = idxPool;
		buffer = new VertexBuffer(data);
	}

	/**
	 * add under the name the trail effect uses.
	 */
	public void addPoint(Vector3 position, int colorStart, int colorEnd, float size, float procedure, float padding) {
		add(position, colorStart, colorEnd, size, procedure, padding);
	}
}
