package graphics.geometry;

/**
 * A point in GL space: where ParticleEffect emits a burst of particles.
 */
public class Point3 {
	public float x;
	public float y;
	public float z;

	public Point3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
