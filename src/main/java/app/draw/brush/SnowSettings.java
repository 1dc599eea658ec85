/*
 * Base snow particle settings, reading slot 0 of each CustomizeData array and falling back to
 * fixed defaults while config is null. Each getter reads config on every call, so a newly set
 * CustomizeData shows up on the next read. SnowLayer1Settings and SnowLayer2Settings extend it,
 * keeping its gravity, wind, blending and counts while reading their own slot.
 */
package app.draw.brush;

import android.opengl.GLES20;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class SnowSettings extends ParticleBase {
	public CustomizeData config = null;

	@Override public void setConfig(CustomizeData value) { config = value; }
	@Override public int getMaxParticles() { return 2000; }
	@Override public float getTurbulence() { return config == null ? 0f : config.shadowValues[0]; }
	@Override public float getLifetime() { return 0.1f * 1000f;}
	/**
	 * 20 plus zoom/40 without data, so zoom 80 gives 22; the default behaves like a glow of 1 in
	 * the configured formula.
	 */
	@Override public float getSize(float zoom) { return config == null ? 20f + zoom * 0.1f / 4f : 20f + (config.glowValues[0] * 0.1f * zoom / 4f); }
	@Override public float getFadeIn() { return config == null ? 0.03f : (float)config.bloomValues[0] * 0.01f; }
	@Override public float getFadeOut() { return config == null ? 0.1f : (float)config.outlineValues[0] * 0.01f; }
	@Override public float getSpread(float value) { return config == null ? 60f : (float)config.blurValues[0]; }
	@Override public float getOffset(int count) { return 0.2f; }
	@Override public float getSpeed() { return 1f; }
	@Override public float getGravity() { return 0.55f; }
	@Override public float getDrift() { return config == null ? 0.1f : (float)config.levelValues[0] * 0.001f; }
	/**
	 * Without data the X wind is -1. With data it is CustomizeData's alpha, unscaled.
	 */
	@Override public float getWindX() { return config == null ? -1 : config.alpha; }
	@Override public float getWindY() { return 1f; }
	@Override public float getSpawnRate() { return config == null ? 1f : (float)config.mixValues[0] * 0.1f; }
	@Override public boolean isAdditive() { return false; }
	@Override public boolean isFlipped() { return false; }
	@Override public boolean isSnowflake() { return true; }
	@Override public int getFragmentShader() { return RawResourceIds.snow_fragment_shader; }
	@Override public int getVertexShader() { return RawResourceIds.snow_vertex_shader; }
	/**
	 * forRiver selects the premultiplied-alpha blend; otherwise this is the ordinary alpha blend.
	 */
	@Override public int getBlendSource(boolean forRiver) { return forRiver ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA; }
	@Override public int getBlendDest() { return GLES20.GL_ONE_MINUS_SRC_ALPHA; }
	@Override public int getLayerCount() { return config == null ? 1 : (int) config.curveValues[0]; }

	@Override
	public float[] getColors() {
		// Channels accumulate, so with non-negative inputs red <= green <= blue. All-zero data
		// gives opaque black.
		return config == null ? new float[] { 1f, 1f, 1f, 1f } :
			new float[] { (float)config.grainValues[0] * 0.1f, (float)config.grainValues[0] * 0.1f + (float)config.splitToneValues[0] * 0.1f,
				(float)config.grainValues[0] * 0.1f + (float)config.splitToneValues[0] * 0.1f + (float)config.fadeValues[0] * 0.1f, 1f };
	}

	@Override
	public int[] getTextures() {
		return new int[] {
			DrawableRes.snowflakes_texture_1_2, DrawableRes.snowflakes_texture_2_2,
			DrawableRes.snowflakes_texture_3_2, DrawableRes.snowflakes_texture_4_2
		};
	}

	@Override public boolean isRepeating() { return false; }
	@Override public int getCount() { return 5000; }
}
