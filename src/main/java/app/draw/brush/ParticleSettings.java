package app.draw.brush;

import app.customize.CustomizeData;

/**
 * Base of the heart layers, which describe their particles in their own terms; this class gives
 * those values to ParticleBase's members.
 */
public abstract class ParticleSettings extends ParticleBase {

	public abstract void setStyle( CustomizeData style );

	public abstract int getMaxCount();

	/**
	 * Cumulative thresholds choosing each heart texture.
	 */
	public abstract float[] getColorRange();

	public abstract float getSpacing( int segmentLength );

	/**
	 * Fraction of getMaxAngle a heart's direction is turned by at random.
	 */
	public abstract float getJitter();

	public abstract float getOffset();

	public abstract float getMaxAngle();

	public abstract float getMaxSpeed();

	public abstract float getFriction();

	public abstract float getScaleSpeed();

	public abstract float getDecay();

	public abstract float getInitialScale();

	public abstract boolean isSpinning();

	public abstract boolean isFloating();

	public abstract boolean isFlipping();

	public abstract boolean isTwinkling();

	@Override
	public void setConfig( CustomizeData config ) {
		setStyle( config );
	}

	@Override
	public int getMaxParticles() {
		return getMaxCount();
	}

	@Override
	public float getTurbulence() {
		return getMaxAngle() * getJitter();
	}

	@Override
	public float getFadeIn() {
		return getFriction();
	}

	@Override
	public float getFadeOut() {
		return getDecay();
	}

	@Override
	public float getOffset( int count ) {
		return getSpacing( count );
	}

	@Override
	public float getSpeed() {
		return getMaxSpeed();
	}

	@Override
	public float getWindX() {
		return getOffset();
	}

	@Override
	public boolean isAdditive() {
		return isTwinkling();
	}

	@Override
	public boolean isFlipped() {
		return isFlipping();
	}

	@Override
	public boolean isSnowflake() {
		return isFloating();
	}

	@Override
	public float[] getColors() {
		return getColorRange();
	}

	/**
	 * The larger the initial scale, the later the layer.
	 */
	@Override
	public int getLayerCount() {
		return (int) getInitialScale();
	}

	@Override
	public boolean isRepeating() {
		return isSpinning();
	}

	@Override
	public float getSpin() {
		return isSpinning() ? 360f : 0f;
	}
}
