package app.draw.brush;

import app.customize.CustomizeData;

/**
 * Settings of one particle layer (sparkle, the snow layers, and the hearts through
 * ParticleSettings). Subclasses give the preset values; the members after them give ParticleEffect
 * what it builds the layer's program and emitter from.
 */
public abstract class ParticleBase extends EffectConfig {

	/**
	 * Customisation of the effect, or null for the preset defaults.
	 */
	public abstract void setConfig( CustomizeData config );

	public abstract int getMaxParticles();

	/**
	 * Random spread of the direction the particles leave in, in degrees.
	 */
	public abstract float getTurbulence();

	/**
	 * How long a particle moves (and, on a fading layer, fades out).
	 */
	public abstract float getLifetime();

	/**
	 * Smallest particle size for the given stroke width.
	 */
	public abstract float getSize( float strokeWidth );

	/**
	 * Above 0 the particles fade out over their lifetime.
	 */
	public abstract float getFadeOut();

	/**
	 * How much larger than getSize a particle may randomly be.
	 */
	public abstract float getSpread( float strokeWidth );

	/**
	 * Largest speed a particle leaves with.
	 */
	public abstract float getSpeed();

	/**
	 * Pull on the particles (negative rises).
	 */
	public abstract float getGravity();

	public abstract float getDrift();

	/**
	 * Particles spin at random.
	 */
	public abstract boolean isFlipped();

	/**
	 * Cumulative thresholds choosing each particle's texture, one per texture.
	 */
	public abstract float[] getColors();

	public abstract int[] getTextures();

	public abstract int getFragmentShader();

	public abstract int getVertexShader();

	public abstract int getBlendSource( boolean premultiplied );

	public abstract int getBlendDest();

	/**
	 * Particles emitted at each step of the stroke.
	 */
	public abstract int getCount();

	/**
	 * Particles that repeat their animation instead of staying once the stroke is replayed.
	 */
	public abstract boolean isRepeating();

	// Preset values ParticleEffect does not read; the snow and sparkle presets still give them.

	public float getFadeIn() {
		return 0f;
	}

	public float getOffset( int count ) {
		return 0f;
	}

	public float getWindX() {
		return 0f;
	}

	public float getWindY() {
		return 0f;
	}

	public float getSpawnRate() {
		return 0f;
	}

	public boolean isAdditive() {
		return false;
	}

	public boolean isSnowflake() {
		return false;
	}

	public int getLayerCount() {
		return 1;
	}

	// What ParticleEffect reads.

	public void setSettings( CustomizeData settings ) {
		setConfig( settings );
	}

	/**
	 * Persistent layers keep their particles when the scene restarts and still emit while it is
	 * replayed.
	 */
	public boolean isPersistent() {
		return !isRepeating();
	}

	public boolean isFading() {
		return getEndAlpha() < getStartAlpha();
	}

	/**
	 * Size range above getSize for the given stroke width.
	 */
	public float getSpeed( float strokeWidth ) {
		return getSpread( strokeWidth );
	}

	public int getSourceBlend( boolean premultiplied ) {
		return getBlendSource( premultiplied );
	}

	public int getDestBlend() {
		return getBlendDest();
	}

	/**
	 * Texture thresholds (see getColors).
	 */
	public float[] getColor() {
		return getColors();
	}

	public float getStartAlpha() {
		return 1f;
	}

	public float getEndAlpha() {
		return getFadeOut() > 0f ? 0f : 1f;
	}

	public float getStartScale() {
		return 1f;
	}

	public float getEndScale() {
		return 1f;
	}

	/**
	 * How much the particles slow down.
	 */
	public float getDrag() {
		return getDrift();
	}

	/**
	 * Direction the particles leave in, in degrees: the way their gravity pulls.
	 */
	public float getAngle() {
		return getGravity() < 0f ? 90f : -90f;
	}

	public float getAngleSpread() {
		return getTurbulence();
	}

	public float getSpeedSpread() {
		return getSpeed();
	}

	/**
	 * Spin in degrees per second.
	 */
	public float getSpin() {
		return 0f;
	}

	/**
	 * Random spread of the spin: a full turn per second for spinning layers.
	 */
	public float getSpinSpread() {
		return isFlipped() ? 360f : 0f;
	}
}
