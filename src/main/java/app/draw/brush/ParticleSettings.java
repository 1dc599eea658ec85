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
	 * Fraction of getMaxAngle a heart's direction spreads by.
	 */
	public abstract float getJitter();

	public abstract float getOffset();

	public abstract float getMaxAngle();

	public abstract float getMaxSpeed();

	public abstract float getFriction();

	/**
	 * How much a heart grows over its lifetime, from getInitialScale.
	 */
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
	public float getFadeOut() {
		return getDecay();
	}

	@Override
	public float getSpeed() {
		return getMaxSpeed();
	}

	@Override
	public boolean isFlipped() {
		return isFlipping();
	}

	@Override
	public float[] getColors() {
		return getColorRange();
	}

	@Override
	public boolean isRepeating() {
		return isSpinning();
	}

	@Override
	public float getDrag() {
		return getFriction();
	}

	@Override
	public float getStartScale() {
		return getInitialScale();
	}

	@Override
	public float getEndScale() {
		return getInitialScale() + getScaleSpeed();
	}

	@Override
	public float getSpin() {
		return isSpinning() ? 360f : 0f;
	}
}
