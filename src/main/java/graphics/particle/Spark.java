/*
 * Animates a narrow closed loop of 51 fan vertices, drawn once enough time has passed. The loop is
 * a degree-4 Bézier curve whose first and last control points coincide, placed around mX and
 * baseY.
 */
package graphics.particle;

import android.graphics.Color;
import android.graphics.PointF;

import drawing.stroke.StrokeColor;

public class Spark extends ParticleBase {
	public BezierCurve curve;
	public float baseY;

	public Spark(float startTime, float x, float y, float z, StrokeColor texture, float scale, int speed) {
		super(startTime, x, y, z, texture, scale, speed, 51);
		curve = new BezierCurve();
		curve.reset();
	}

	public void animate(float progress) {
		// Time starts half a unit early and is capped at maxProgress; nothing is written until it
		// is positive.
		float currentTime = progress - startTime + 0.5f;

		if (currentTime > maxProgress) currentTime = maxProgress;

		if (currentTime > 0.f) {
			float v0 = scale;
			float v1 = 0.6f;
			float v2 = speed * currentTime / 180.f;

			float radius = v0;
			float centerX = mX;
			float centerY = baseY;
			float scalar = 50.f;

			// The loop narrows with time: speed 90 at currentTime 1 gives 0.6 - 0.5 = 0.1.
			float width = v1 - v2;

			PointF[] controlPoints = {
				new PointF(0.f, -22.4f),
				new PointF(width, -22.9f),
				new PointF(0.f, -23.4f),
				new PointF(-width, -22.9f),
				new PointF(0.f, -22.4f)
			};

			curve.controlPoints = controlPoints;

			float t = 0.f;
			for (int i = 0; t <= 1.f; ++i) {
				int b = i * 6;
				// Each vertex is filled before evaluate runs for its t, so it holds the previous
				// step's point; curve coordinates are scaled by radius * 50 / mSize.
				data[b] = curve.point.x / mSize * radius * scalar + centerX;
				data[b + 1] = curve.point.y / mSize * radius * scalar + centerY + radius;
				data[b + 2] = mZ;
				data[b + 3] = (float) Color.red(texture.mLineColor) / 255.f;
				data[b + 4] = (float) Color.green(texture.mLineColor) / 255.f;
				data[b + 5] = (float) Color.blue(texture.mLineColor) / 255.f;
				curve.progress = t;
				curve.evaluate();
				buffer.update(data, b, 6);
				t += 0.02f;
			}

			// The fan is drawn only once currentTime passes 0.8.
			if (currentTime > 0.8) draw();
		}
	}
}
