/*
 * Snow layer built directly on ParticleBase. Slot 3 of the CustomizeData arrays sets spread, spawn
 * rate, layer count, colour and size. The rest is fixed: no turbulence or drift, gravity 0.7, wind
 * only along Y, flipped, non-snowflake particles, 5000 of them. SnowLayer4Settings extends it and
 * overrides the data-driven parts.
 */
package app.draw.brush;

import android.opengl.GLES20;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class SnowLayer3Settings extends ParticleBase {
	public CustomizeData config = null;

	@Override public void setConfig(CustomizeData value) { config = value; }
	@Override public int getMaxParticles() { return 5000; }
	@Override public float getTurbulence() { return 0f; }
	/**
	 * Evaluates to 100.
	 */
	@Override public float getLifetime() { return 0.10f * 1000f;}
	@Override public float getSpread(float value) { return config == null ? 40f : (float)config.blurValues[3]; }
	/**
	 * Grows with count: 0 gives 0.025, and 5000 gives 2.025.
	 */
	@Override public float getOffset(int count) { return count / 2500f + 0.025f; }
	@Override public float getSpeed() { return 4f; }
	@Override public float getFadeIn() { return 0.05f; }
	@Override public float getFadeOut() { return 0.05f; }
	@Override public float getDrift() { return 0f; }
	@Override public float getGravity() { return 0.7f; }
	@Override public float getWindX() { return 0f; }
	@Override public float getWindY() { return 1f; }
	@Override public float getSpawnRate() { return config == null ? 5f : (float)config.mixValues[3] * 0.1f; }
	@Override public boolean isAdditive() { return false; }
	@Override public boolean isFlipped() { return true; }
	@Override public boolean isSnowflake() { return false; }
	@Override public int getFragmentShader() { return RawResourceIds.snow_fragment_shader; }
	@Override public int getVertexShader() {
		return RawResourceIds.snow_vertex_shader;
	}
	/**
	 * With forRiver the source colour is added unscaled, which together with
	 * GL_ONE_MINUS_SRC_ALPHA as destination is the premultiplied-alpha blend. Otherwise this is
	 * the ordinary alpha blend.
	 */
	@Override public int getBlendSource(boolean forRiver) { return forRiver ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA; }
	@Override public int getBlendDest() { return GLES20.GL_ONE_MINUS_SRC_ALPHA; }
	@Override public int getLayerCount() { return config == null ? 1 : (int) config.curveValues[3]; }
	@Override public int getCount() { return 5000; }
	@Override public boolean isRepeating() { return false; }

	@Override
	public float[] getColors() {
		return config == null ? new float[] { 1f, 1f, 1f, 1f } :
			new float[] { (float)config.grainValues[3] * 0.1f, (float)config.grainValues[3] * 0.1f + (float)config.splitToneValues[3] * 0.1f,
				(float)config.grainValues[3] * 0.1f + (float)config.splitToneValues[3] * 0.1f + (float)config.fadeValues[3] * 0.1f, 1f };
	}

	@Override
	public int[] getTextures() {
		return new int[] {
			DrawableRes.snowflakes_texture_1_2, DrawableRes.snowflakes_texture_2_2,
			DrawableRes.snowflakes_texture_3_2, DrawableRes.snowflakes_texture_4_2
		};
	}

	/**
	 * Without data the curve is linear below zoom 50 and quadratic from 50 on. Both branches give
	 * 24 at zoom 50 (14 + 0.2*50, and 2500*0.004 + 14), so the size has no jump there. With data
	 * it uses the glow formula of the other snow layers.
	 */
	@Override public float getSize(float zoom) {
		return config == null ?
			(zoom < 50 ? 14f + 0.2f * zoom : (float) (Math.pow(zoom, 2) * 0.02f * 0.2f + 14.0)) :
			20f + (config.glowValues[3] * 0.1f * zoom / 4f);
	}
}
