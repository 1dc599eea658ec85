/*
 * Evaluates a Bézier curve of any degree at progress (0..1) by adding each control point times its
 * Bernstein weight into point; controlPoints must be set and non-empty before evaluate runs.
 */
package graphics.particle;

import android.graphics.PointF;

public class BezierCurve {
	public PointF point = new PointF();
	public PointF[] controlPoints;
	public float progress;

	public BezierCurve() {
		reset();
	}

	public void reset() {
		point.x = 0.f;
		point.y = 0.f;
	}

	public void evaluate() {
		int n = controlPoints.length - 1;

		reset();

		float p = (float)Math.pow(1.f - progress, n);
		float t = 1.f;

		for (int i = 0; i <= n; i++, t *= progress, p = (float)Math.pow(1.f - progress, n - i)) {
			float an = t * p;

			// multiply in the binomial coefficient n! / (i! * (n - i)!)
			for (int j1 = i, j2 = n - i, n1 = n; n1 >= 1; n1--) {
				// Multiplying and dividing in turn keeps the value small; for n = 4, i = 2 the
				// steps give 4·3·2·1 / (2·2) = 6.
				an *= n1;

				if (j1 > 1) {
					an /= j1;
					j1--;
				}

				if (j2 > 1) {
					an /= j2;
					j2--;
				}
			}

			point.x += controlPoints[i].x * an;
			point.y += controlPoints[i].y * an;
		}
	}
}
