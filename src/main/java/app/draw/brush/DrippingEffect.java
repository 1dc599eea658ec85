/*
 * Spawns dripping particles along a stroke and keeps undo state for each stroke. When a stroke
 * begins, onFrame pushes the cursor and frame counter. On every 30th frame it adds a drop, streak
 * and particle to a ParticleBatch if the cursor table allows it, and it closes the batch when the
 * stroke ends. update() undoes the latest stroke by popping that batch and restoring the pushed
 * cursor and counter. initialize() must run before any other call, because it creates the batch,
 * the program and both undo stacks.
 */
package app.draw.brush;

import android.content.Context;
import android.opengl.GLES20;

import app.customize.CustomizeData;
import app.render2.RandomCursorStore;
import app.render2.RenderHost;
import app.render2.TextureIdProvider;
import app.base.RawResourceIds;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;
import app.files.PrefsUtil;
import b.v.Q;
import app.render.shader.ColorProgram;

import java.util.ArrayList;
import java.util.List;

public class DrippingEffect extends EffectNode {

	/**
	 * Counts frames across all strokes and is not reset at stroke begin, so the 30-frame cadence
	 * carries over between strokes. Only resetState, onRestart or an undo sets it back.
	 */
	public int counter = 0;
	/**
	 * Cursor value when the last stroke ended; save() makes it the current cursor.
	 */
	public int savedCursor;
	/**
	 * Position in RandomCursorStore's cursor table; it advances once per 30th frame whether or not
	 * a particle is added.
	 */
	public int cursor ;
	public long startTime;

	// Buffer
	public ParticleBatch particles;

	// Shader
	public ColorProgram program;

	// Counter stack for undo operations
	public List<Integer> counterStack ;
	/**
	 * Kept in step with counterStack: one entry per stroke begin, and update() pops one from each.
	 */
	public List<Integer> cursorStack;

	@Override
	public void onFrame(StrokePoint point, StrokeColor color, int size) {
		// 1. Create a new batch on BEGIN
		switch ( point.type ) {

			// Stroke begin: start a fresh pending count and remember the state an undo returns to.
			case 0 :
				this.particles.pendingCount = 0;
				this.cursorStack.add( Integer.valueOf( this.cursor ) );
				this.counterStack.add( Integer.valueOf( this.counter ) );
				break;
		}

		// 2. Generate particles
		++this.counter;

		// Example: when counter goes from 29 to 30 this frame emits, and the next emission comes
		// at 60.
		if ( this.counter % 30 == 0 ) {
			RandomCursorStore store = RandomCursorStore.instance;
			// Java's remainder keeps the sign of the dividend, so a negative cursor would give a
			// negative index; that case is clamped to 0.
			int remainder = this.cursor % store.cursorTable.length;
			if ( remainder < 0 )
				remainder = 0;
			int table = store.cursorTable[ remainder ];
			++this.cursor;
			// Entries of 0 or less add no particle, but the cursor has already advanced.
			if ( table > 0 ) {
				float time = ( System.nanoTime() - this.startTime ) / 1000000000.0f;
				float x = point.x;
				float y = point.y;
				if ( this.isRecording() )
					time = 0;
				// Progress grows with the frame count, e.g. frame 300 gives 0.03.
				float counter = (float) this.counter / 10000.0f;
				this.particles.add( time , x , y , counter , color , point.pressure * size , table );
				++this.particles.pendingCount;
			}
		}

		// 3. Close the batch on END
		switch ( point.type ) {

			// Stroke end: the pending count becomes one undo batch, and the cursor is kept for
			// save().
			case 1 :
				this.particles.endBatch();
				this.savedCursor = this.cursor;
				break;
		}

	}

	@Override
	public void setSettings( CustomizeData settings ) {

	}

	@Override
	public void onResize2( int width, int height ) {

	}

	public DrippingEffect ( Context context, TextureIdProvider config, RenderHost effectRequester ) {
		super( context, config, effectRequester );
	}

	@Override
	public void resetState() {
		// Same reset as onRestart: a new random cursor, empty particles and undo stacks, and
		// counter 0. startTime and savedCursor are kept.
		this.cursor = RandomCursorStore.instance.getRandomCursor( context );
		this.particles.clear();
		this.cursorStack.clear();
		this.counter = 0;
		this.counterStack.clear();
	}

	@Override
	public void initialize() {
		// The cast requires a DrippingConfig provider; any other TextureIdProvider throws
		// ClassCastException.
		DrippingConfig config = (DrippingConfig) this.provider;
		this.particles = new ParticleBatch();
		this.program = new ColorProgram( context, config.getVertexShader(), RawResourceIds.dripping_fragment_shader );
		this.cursor = RandomCursorStore.instance.getRandomCursor( context );
		this.cursorStack = new ArrayList<>();
		this.counterStack = new ArrayList<>();
		this.startTime = System.nanoTime();
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onRestart() {
		this.cursor = RandomCursorStore.instance.getRandomCursor( context );
		this.particles.clear();
		this.cursorStack.clear();
		this.counter = 0;
		this.counterStack.clear();
	}

	@Override
	public void update() {
		this.particles.undoBatch();
		// remove(size() - 1) throws IndexOutOfBoundsException if no stroke begin was pushed, so
		// update() needs one first.
		this.cursor = ( (Integer)this.cursorStack.remove( this.cursorStack.size() - 1 ) ).intValue();
		this.counter = ( (Integer)this.counterStack.remove( this.counterStack.size() - 1 ) ).intValue();
	}

	@Override
	public void save() {
		this.cursor = this.savedCursor;
		RandomCursorStore store = RandomCursorStore.instance;
		// Stores the cursor reduced to a table index, e.g. cursor 47 with a 40-entry table saves
		// 7.
		PrefsUtil.setIntPref( this.context , "LiveDrawingPreference" , "RandomCursor" , this.cursor % store.cursorTable.length );
	}

	@Override
	public void draw( float[] matrix, boolean direction ) {
		GLES20.glEnable( GLES20.GL_BLEND );
		// true uses premultiplied-alpha blending; false uses ordinary source-alpha blending.
		if ( direction )
			GLES20.glBlendFunc( GLES20.GL_ONE , GLES20.GL_ONE_MINUS_SRC_ALPHA );
		else
			GLES20.glBlendFunc( GLES20.GL_SRC_ALPHA , GLES20.GL_ONE_MINUS_SRC_ALPHA );
		float time = ( System.nanoTime() - this.startTime ) / 1000000000.0f;
		GLES20.glUseProgram( this.program.program );
		ColorProgram program = this.program;
		GLES20.glUniformMatrix4fv( program.matrixLocation , 1 , false , Q.a( matrix , -0.9f ) , 0 );
		this.particles.drawAll( program , time );
		GLES20.glDisable( GLES20.GL_BLEND );
	}

	@Override
	public void release2() {
		GLES20.glDeleteProgram( this.program.program );
	}
}
