/*
 * Animates a curve of 51 fan vertices centred on mX and mY. Five Bézier control points run from
 * -radius to radius along y = 0, and the middle one moves by -0.5 * speed * currentTime in y.
 */
package graphics.particle;

import android.graphics.Color;
import android.graphics.PointF;

import drawing.stroke.StrokeColor;

public class Trail extends ParticleBase {
	public BezierCurve curve;

	public Trail(float startTime, float x, float y, float z, StrokeColor texture, float scale, int speed) {
		super(startTime, x, y, z, texture, scale, speed, 51);
		curve = new BezierCurve();
	}

	public void animate(float progress) {
		// No lower bound is applied, so before startTime the middle point moves the other way.
		float currentTime = progress - startTime;
		if (currentTime > maxProgress) currentTime = maxProgress;
		// Because of the reset, vertex 0, written before the first evaluate, sits at the curve's
		// origin.
		curve.reset();

		float scalar = scale;
		// With scale 0.02, radius is 0.4 and every vertex sits 0.6 * 0.018 = 0.0108 below mY plus
		// the curve's y.
		float lift = 0.9f * scalar;
		float offset = speed * currentTime * -0.5f;
		float radius = scalar * 20.f;
		float centerX = 0.f;

		PointF[] controlPoints = {
			new PointF(-radius, centerX),
			new PointF(radius / 3.f, centerX),
			new PointF(centerX, offset),
			new PointF(-radius / 3.f, centerX),
			new PointF(radius, centerX)
		};

		curve.controlPoints = controlPoints;

		data[0] = mX;
		data[1] = mY;

		float t = 0.f;
		for (int i = 0; t <= 1.f; ++i) {
			int b = i * 6;
			// Curve coordinates are divided by mSize but, unlike Spark, not scaled by radius.
			data[b] = curve.point.x / mSize + mX;
			data[b + 1] = (curve.point.y / mSize) + mY - 0.6f * lift;
			data[b + 2] = mZ;
			data[b + 3] = (float) Color.red(texture.mLineColor) / 255.f;
			data[b + 4] = (float) Color.green(texture.mLineColor) / 255.f;
			data[b + 5] = (float) Color.blue(texture.mLineColor) / 255.f;
			curve.progress = t;
			curve.evaluate();
			buffer.update(data, b, 6);
			t += 0.02f;
		}

		if (currentTime > 0.8) draw();
	}
}
