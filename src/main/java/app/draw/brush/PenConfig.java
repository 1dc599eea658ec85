/*
 * Holds the rate, maxSize and jitter passed to its constructor, which replace the field defaults,
 * and supplies one pen texture in a new array on each call.
 */
package app.draw.brush;

import app.base.DrawableRes;

public abstract class PenConfig extends EffectSettings {

	public float maxSize = 100f;
	public float rate = 1f;
	public float jitter = 0.1f;

	public PenConfig ( float rate, float maxSize, float jitter ) {
		super();
		this.rate = rate;
		this.maxSize = maxSize;
		this.jitter = jitter;
	}

	@Override
	public int[] getTextureIds() {
		return new int[] { DrawableRes.pen_texture };
	}
}
