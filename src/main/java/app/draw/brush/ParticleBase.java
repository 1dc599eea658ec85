package app.draw.brush;

import app.customize.CustomizeData;

/**
 * Settings of one particle layer (sparkle, the snow layers, and the hearts through
 * ParticleSettings). Subclasses give the preset values; the members after the abstract ones turn
 * them into what ParticleEffect, its ParticleProgram and its ParticleEmitter take.
 */
public abstract class ParticleBase extends EffectConfig {

	/**
	 * Customisation of the effect, or null for the preset defaults.
	 */
	public abstract void setConfig( CustomizeData config );

	public abstract int getMaxParticles();

	/**
	 * Random turn of each particle's direction, in degrees (ParticleEmitter's rotation range).
	 */
	public abstract float getTurbulence();

	/**
	 * How long a particle lasts (the particle shader fades it out over this time).
	 */
	public abstract float getLifetime();

	/**
	 * Smallest particle size for the given stroke width.
	 */
	public abstract float getSize( float strokeWidth );

	public abstract float getFadeIn();

	public abstract float getFadeOut();

	/**
	 * How much larger than getSize a particle may randomly be.
	 */
	public abstract float getSpread( float strokeWidth );

	public abstract float getSpeed();

	/**
	 * Pull on the particles (negative rises).
	 */
	public abstract float getGravity();

	public abstract float getDrift();

	/**
	 * Sideways sway of the particles.
	 */
	public abstract float getWindX();

	public abstract boolean isAdditive();

	/**
	 * Particles start at a random angle.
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

	public abstract int getLayerCount();

	/**
	 * Particles emitted at each step of the stroke.
	 */
	public abstract int getCount();

	/**
	 * Particles that repeat their animation instead of staying once the stroke is replayed.
	 */
	public abstract boolean isRepeating();

	// Preset values ParticleEffect does not read; the snow and sparkle presets still give them.

	public float getOffset( int count ) {
		return 0f;
	}

	public float getWindY() {
		return 0f;
	}

	public float getSpawnRate() {
		return 0f;
	}

	public boolean isSnowflake() {
		return false;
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
		return getFadeOut() > 0f;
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

	/**
	 * Largest spin of a particle in degrees per second.
	 */
	public float getSpin() {
		return 0f;
	}
}
