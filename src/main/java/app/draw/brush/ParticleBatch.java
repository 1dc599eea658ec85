package app.draw.brush;

import drawing.stroke.StrokeColor;
import graphics.particle.Spark;
import graphics.particle.Trail;
import app.render.shader.ColorProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages, animates, and draws a batch of particles and drops
 */
public class ParticleBatch {

	// Member fields
	public int pendingCount;
	/**
	 * Three parallel lists: index i in drops, streaks and particles comes from one add() call.
	 * They must stay the same length.
	 */
	public ArrayList<Spark> particles = new ArrayList<Spark>();
	public final List<Integer> batchCounts = new ArrayList<>();
	public ArrayList<TrailStroke> streaks = new ArrayList<TrailStroke>();
	public ArrayList<Trail> drops = new ArrayList<Trail>();

	/**
	 * Draws all particles & drops
	 * @param program The vertex attribute setup to use
	 * @param time Animation time
	 */
	public synchronized void drawAll( ColorProgram program, float time ) {

		// Draw the particles
		for ( int i = 0; i < drops.size(); i++ ) {

			// The drop
			Trail drop = drops.get( i );
			drop.bindAttributes( program );
			drop.animate( time );

			TrailStroke trailStroke = streaks.get( i );
			trailStroke.bindAttributes( program );
			trailStroke.drawTrail( time );
			// The streak draws first because its lastY becomes the particle's baseY.
			float lastX = trailStroke.lastY;

			// The particle shape
			Spark particle = particles.get( i );
			particle.bindAttributes( program );
			particle.baseY = lastX;
			particle.animate( time );

		}
	}

	/**
	 * Deletes all particles
	 */
	public synchronized void clear() {
		streaks.clear();
		drops.clear();
		particles.clear();
		// With no batch counts left, undoBatch does nothing.
		batchCounts.clear();
	}

	/**
	 * Creates a new particle shape, streak and drop and adds them to the draw list.
	 */
	public synchronized void add(
			float time
			, float x
			, float y
			, float progress
			, StrokeColor color
			, float pressure
			, int textureId
	) {

		Trail drop = new Trail( time , x, y, progress, color, pressure, textureId );
		TrailStroke streak = new TrailStroke( time , x, y, progress, color, pressure, textureId );
		Spark particle = new Spark( time , x, y, progress, color, pressure, textureId );
		drops.add( drop );
		streaks.add( streak );
		particles.add( particle );

	}

	/**
	 * The caller counts pendingCount. This records it as one batch and resets it.
	 */
	public void endBatch() {
		synchronized ( this ) {
			this.batchCounts.add( Integer.valueOf( this.pendingCount ) );
			this.pendingCount = 0;
		}
	}

	public synchronized void undoBatch() {
		int i = this.batchCounts.size() - 1;
		if ( i >= 0 ) {
			int count = ( (Integer) this.batchCounts.get( i ) ).intValue();
			this.batchCounts.remove( i );
			// Removes count items from the tail of each list. A count larger than the lists
			// throws.
			for ( int j = 0; j < count; ++j ) {
				drops.remove( drops.size() - 1 );
				streaks.remove( streaks.size() - 1 );
				particles.remove( particles.size() - 1 );

			}
		}
	}

}
