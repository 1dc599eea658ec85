/*
 * Variant of SnowLayer3Settings that reads slot 4 of the CustomizeData arrays through config4 for
 * spread, spawn rate, layer count, colour and size. Gravity, lifetime, blending and the other
 * fixed values come from the parent unchanged. Every parent method that reads the parent's config
 * is overridden here, so storing data only in config4 loses nothing.
 */
package app.draw.brush;

import app.base.DrawableRes;
import app.customize.CustomizeData;

public class SnowLayer4Settings extends SnowLayer3Settings {
	public CustomizeData config4 = null;

	@Override public void setConfig(CustomizeData value) { config4 = value; }
	@Override public float getTurbulence() { return 0f; }
	@Override public float getSpread(float value) { return config4 == null ? 5f : (float)config4.blurValues[4]; }
	@Override public float getSpawnRate() { return config4 == null ? 3f : (float)config4.mixValues[4] * 0.1f; }
	@Override public int getLayerCount() { return config4 == null ? 1 : (int) config4.curveValues[4]; }

	@Override
	public float[] getColors() {
		return config4 == null ? new float[] { 0f, 0.5f, 1f, 1f } :
			new float[] { (float)config4.grainValues[4] * 0.1f, (float)config4.grainValues[4] * 0.1f + (float)config4.splitToneValues[4] * 0.1f,
				(float)config4.grainValues[4] * 0.1f + (float)config4.splitToneValues[4] * 0.1f + (float)config4.fadeValues[4] * 0.1f, 1f };
	}

	@Override
	public int[] getTextures() {
		return new int[] { DrawableRes.snowflakes_texture_1_2,
			DrawableRes.snowflakes_texture_2_2,
			DrawableRes.snowflakes_texture_3_2,
			DrawableRes.snowflakes_texture_4_2};
	}

	/**
	 * The default curve joins at zoom 50, where both branches give 21.25.
	 */
	@Override public float getSize(float zoom){
		return config4 == null ?
			(zoom < 50 ? 20f + 0.1f * zoom / 4f : (float) (Math.pow(zoom, 2) * 0.02f * 0.1f / 4.0 + 20.0)) :
			20f + (config4.glowValues[4] * 0.1f * zoom / 4f);
	}
}
