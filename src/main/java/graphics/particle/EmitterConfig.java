package graphics.particle;

/**
 * The features of one particle layer that ParticleEmitter writes into the particles it emits.
 * ParticleEffect.createEmitter fills the first group from the layer's settings for emit(); the
 * second group is what addParticles reads.
 */
public class EmitterConfig {
	/**
	 * Pull on the particles (negative rises).
	 */
	public float gravity;
	/**
	 * Particle scale at the start and at the end of its lifetime.
	 */
	public float startScale = 1f;
	public float endScale = 1f;
	/**
	 * Opacity at the start and at the end of the lifetime (ParticleBase.isFading compares them).
	 */
	public float startAlpha = 1f;
	public float endAlpha = 1f;
	/**
	 * Cumulative thresholds choosing each particle's texture, one per texture.
	 */
	public float[] color = {1f};
	/**
	 * How much the particles slow down.
	 */
	public float drag;
	/**
	 * Direction the particles leave in, and its random spread, in degrees.
	 */
	public float angle;
	public float angleSpread;
	/**
	 * Factor from a particle's size to its size on screen.
	 */
	public float zoom = 1f;
	public float lifetime;
	/**
	 * Largest speed a particle leaves with.
	 */
	public float speedSpread;
	/**
	 * Spin in degrees per second, and its random spread.
	 */
	public float spin;
	public float spinSpread;

	public float rotationRange;
	public float minLife;
	public float lifeRange;
	public float velocityScale;
	public float spinRange;
	public boolean randomRotation;
	public boolean additive;
	public float alpha;
	public float sizeRange;
	public float lifeScale;
	public float glow;
	public float tileX;
	public float tileY;
	public float[] textureFrequency = {1f};
}
