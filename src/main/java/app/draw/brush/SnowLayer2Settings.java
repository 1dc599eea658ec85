/*
 * Second snow layer with the same formulas as SnowLayer1Settings, but reading index 2 of the
 * CustomizeData arrays. Its defaults are heavier (turbulence 1, spread 100, spawn rate 10, four
 * layers, black) and its speed is 3. Data set here lands only in config3, so fields read by
 * inherited SnowSettings methods stay on the parent's config.
 */
package app.draw.brush;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class SnowLayer2Settings extends SnowSettings {
	public CustomizeData config3 = null;

	@Override public void setConfig(CustomizeData value) { config3 = value; }
	@Override public float getTurbulence() { return config3 == null ? 1f : (float)config3.shadowValues[2]; }
	/**
	 * Without data the size rises 1.75 per unit of zoom from 20, so zoom 4 gives 27. With data,
	 * glow replaces the fixed factor.
	 */
	@Override public float getSize(float zoom) { return config3 == null ? 20f + zoom * 7f / 4f : 20f + (config3.glowValues[2] * 0.1f * zoom / 4f); }
	@Override public float getFadeIn() { return config3 == null ? 0.05f : (float)config3.bloomValues[2] * 0.01f; }
	@Override public float getFadeOut() { return config3 == null ? 0.1f : (float)config3.outlineValues[2] * 0.01f; }
	@Override public float getSpread(float value) { return config3 == null ? 100f : (float)config3.blurValues[2]; }
	@Override public float getSpeed() { return 3f; }
	/**
	 * Level is scaled by 0.001, so a level of 60 gives the same 0.06 as the default.
	 */
	@Override public float getDrift() { return config3 == null ? 0.06f : (float)config3.levelValues[2] * 0.001f; }
	@Override public float getSpawnRate() { return config3 == null ? 10f : (float)config3.mixValues[2] * 0.1f; }
	@Override public boolean isSnowflake() { return true; }
	@Override public int getFragmentShader() { return RawResourceIds.snow_fragment_shader; }
	@Override public int getVertexShader() {
		return RawResourceIds.snow_vertex_shader;
	}
	/**
	 * The cast truncates, so a curve value of 2.9 yields 2 layers.
	 */
	@Override public int getLayerCount() { return config3 == null ? 4 : (int) config3.curveValues[2]; }

	@Override
	public float[] getColors() {
		return config3 == null ? new float[] { 0f, 0f, 0f, 1f } :
			new float[] { (float)config3.grainValues[2] * 0.1f, (float)config3.grainValues[2] * 0.1f + (float)config3.splitToneValues[2] * 0.1f,
				(float)config3.grainValues[2] * 0.1f + (float)config3.splitToneValues[2] * 0.1f + (float)config3.fadeValues[2] * 0.1f, 1f};
	}

	@Override
	public int[] getTextures() {
		return new int[] {
			DrawableRes.snowflakes_texture_1_2, DrawableRes.snowflakes_texture_2_2,
			DrawableRes.snowflakes_texture_3_2, DrawableRes.snowflakes_texture_4_2
		};
	}
}
