package graphics.particle;

/**
 * The fixed features of one particle layer that ParticleEmitter writes into every particle it
 * emits (ParticleEffect.createEmitter fills them from the layer's settings).
 */
public class EmitterConfig {
	/**
	 * Random turn of the emission direction, in degrees.
	 */
	public float rotationRange;
	/**
	 * Length of the emission direction: minLife plus up to lifeRange.
	 */
	public float minLife;
	public float lifeRange;
	/**
	 * Factor from a particle's size to its size on screen.
	 */
	public float velocityScale;
	public float spinRange;
	public boolean randomRotation;
	public boolean additive;
	/**
	 * Gravity factor of the particles.
	 */
	public float alpha;
	public float sizeRange;
	/**
	 * Scale of the random sway start value.
	 */
	public float lifeScale;
	/**
	 * Layer index of the particles.
	 */
	public float glow;
	/**
	 * Fade-in and lifetime of the particles.
	 */
	public float tileX;
	public float tileY;
	/**
	 * Cumulative thresholds choosing each particle's texture.
	 */
	public float[] textureFrequency = {1f};
}
