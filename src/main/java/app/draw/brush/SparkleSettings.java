/*
 * Fixed sparkle settings that ignore CustomizeData entirely: setConfig is empty and every getter
 * returns a constant. Particles stay where they spawn (no speed, gravity, drift or wind), with
 * size 6, spread 10, three layers and 2300 repeating particles. They are drawn with the sparkle
 * shaders and a single particle texture.
 */
package app.draw.brush;

import android.opengl.GLES20;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class SparkleSettings extends ParticleBase {
	@Override public int getMaxParticles(){ return 5000; }
	@Override public float getTurbulence() { return 0f; }
	@Override public float getLifetime() { return 0.1f * 1000f; }
	@Override public float getSize(float zoom) { return 6f; }
	@Override public float getFadeIn() { return 0.2f; }
	@Override public float getFadeOut() { return 0.4f; }
	@Override public float getSpread(float value) { return 10f; }
	@Override public float getOffset(int count) { return 0f; }
	@Override public float getSpeed() { return 0f; }
	@Override public float getGravity() { return 0f; }
	@Override public float getDrift() { return 0f; }
	@Override public float getWindX() { return 0f; }
	@Override public float getWindY() { return 0f; }
	@Override public float getSpawnRate() { return 1.0f; }
	@Override public boolean isAdditive() { return false; }
	@Override public boolean isFlipped() { return false; }
	@Override public boolean isSnowflake() { return false; }
	/**
	 * Unlike the four RGBA values of the snow settings, this holds a single value.
	 */
	@Override public float[] getColors() { return new float[] { 1f }; }
	@Override public int[] getTextures() { return new int[] { DrawableRes.particle_texture }; }
	@Override public int getFragmentShader() { return RawResourceIds.sparkle_fragment_shader; }
	@Override public int getVertexShader() { return RawResourceIds.sparkle_vertex_shader; }
	@Override public int getBlendSource(boolean forRiver) { return GLES20.GL_SRC_ALPHA; }
	/**
	 * The destination is kept at full strength, so each sparkle adds its alpha-weighted colour
	 * onto what is already drawn.
	 */
	@Override public int getBlendDest() { return GLES20.GL_ONE; }
	@Override public int getLayerCount() { return 3; }
	@Override public int getCount() { return 2300; }
	@Override public boolean isRepeating() { return true; }

	@Override public void setConfig(CustomizeData value) { }
}
