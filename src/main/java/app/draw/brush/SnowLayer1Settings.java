/*
 * Snow layer settings driven by slot 1 of each CustomizeData value array, with fixed defaults
 * while no data is set; everything else comes from SnowSettings. setConfig stores only into
 * config2, so inherited methods that read the parent's config field, such as getWindX, do not see
 * data passed here.
 */
package app.draw.brush;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class SnowLayer1Settings extends SnowSettings {
	public CustomizeData config2 = null;

	@Override public void setConfig(CustomizeData value) { config2 = value; }
	@Override public float getTurbulence() { return config2 == null ? 0f : config2.shadowValues[1]; }
	/**
	 * Without data the size grows by zoom/40 from 20. With data it is 20 + glow*0.1*zoom/4, so
	 * glow 10 at zoom 8 gives 22.
	 */
	@Override public float getSize(float zoom) { return config2 == null ? 20f + zoom * 0.1f / 4f : 20f + (config2.glowValues[1] * 0.1f * zoom / 4f); }
	@Override public float getFadeIn() { return config2 == null ? 0.05f : (float)config2.bloomValues[1] * 0.01f; }
	@Override public float getFadeOut() { return config2 == null ? 0.1f : (float)config2.outlineValues[1] * 0.01f; }
	@Override public float getSpread(float value) { return config2 == null ? 40f : (float)config2.blurValues[1]; }
	/**
	 * Always 0.15, whatever the count.
	 */
	@Override public float getOffset(int count) { return 0.2f - 0.05f; }
	@Override public float getSpeed() { return 2f; }
	@Override public float getDrift() { return config2 == null ? 0.1f : (float)config2.levelValues[1] * 0.001f; }
	@Override public float getSpawnRate() { return config2 == null ? 1f : (float)config2.mixValues[1] * 0.1f; }
	@Override public boolean isSnowflake() { return true; }
	@Override public int getFragmentShader() { return RawResourceIds.snow_fragment_shader; }
	@Override public int getVertexShader() {
		return RawResourceIds.snow_vertex_shader;
	}
	@Override public int getLayerCount() { return config2 == null ? 1 : (int) config2.curveValues[1]; }

	@Override
	public float[] getColors() {
		// Each channel adds to the one before: grain*0.1, then plus splitTone*0.1, then plus
		// fade*0.1, with alpha 1. Grain 5, splitTone 2 and fade 1 give {0.5, 0.7, 0.8, 1}.
		return config2 == null ? new float[] { 1f, 1f, 1f, 1f } :
			new float[] { (float)config2.grainValues[1] * 0.1f, (float)config2.grainValues[1] * 0.1f + (float)config2.splitToneValues[1] * 0.1f,
				(float)config2.grainValues[1] * 0.1f + (float)config2.splitToneValues[1] * 0.1f + (float)config2.fadeValues[1] * 0.1f, 1f };
	}

	@Override
	public int[] getTextures() {
		return new int[] {
			DrawableRes.snowflakes_texture_1_2, DrawableRes.snowflakes_texture_2_2,
			DrawableRes.snowflakes_texture_3_2, DrawableRes.snowflakes_texture_4_2
		};
	}
}
