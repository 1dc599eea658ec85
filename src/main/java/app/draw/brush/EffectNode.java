/*
 * Base class for a singly linked chain of render effects. Each dispatch method and each Renderer
 * override runs one of the node's own hooks, then passes the same arguments to next. The head's
 * call therefore reaches every node in chain order, and a null next ends the walk. Renderer
 * lifecycle calls map to other hooks: release() runs initialize(), pause() runs release2(),
 * resume() runs onPause() and onStateChanged() runs onRestart().
 */
package app.draw.brush;

import android.content.Context;

import app.customize.CustomizeData;
import app.render2.RenderHost;
import app.render2.Renderer;
import app.render2.TextureIdProvider;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;

public abstract class EffectNode extends Renderer {

	/**
	 * Following node in the chain, or null for the last one; EffectFactory sets it.
	 */
	public EffectNode next;
	/**
	 * Brush mode number; it stays -1 unless a factory case assigns it, which every case does for
	 * the chain head.
	 */
	public int mode = -1;

	public EffectNode( Context context, TextureIdProvider configure, RenderHost effectRequester ) {
		super( context, configure, effectRequester );
	}

	/**
	 * Returns the largest provider texture id over this node and all nodes after it, found
	 * recursively. For example, values 6000 then 1000 give 6000. ParticleEffect overrides this
	 * without the recursion.
	 */
	public int getCapacity() {
		int capacity = this.provider.getTextureId();
		if ( this.next == null )
			return capacity;
		int next = this.next.getCapacity();
		return capacity <= next ? next : capacity;
	}

	@Override
	public void onStateChanged( int newState ) {
		this.onRestart();
		if ( this.next != null )
			this.next.onStateChanged( newState );
	}

	public abstract void setSettings ( CustomizeData settings );

	public void dispatchFrame( StrokePoint point , StrokeColor colors , int pressure ) {
		this.onFrame( point , colors , pressure );
		if ( this.next != null )
			this.next.dispatchFrame( point , colors , pressure );
	}

	public abstract void onFrame( StrokePoint point , StrokeColor colors , int pressure );

	public void dispatchDraw( float[] matrix , boolean direction ) {
		this.draw( matrix , direction );
		if ( this.next != null )
			this.next.dispatchDraw( matrix , direction );
	}

	public abstract void draw( float[] matrix , boolean direction );

	public void dispatchUpdate( int counter ) {
		this.update();
		if ( this.next != null )
			this.next.dispatchUpdate( counter );
	}

	@Override
	public void onResize( int width , int height ) {
		this.onResize2( width , height );
		if ( this.next != null )
			this.next.onResize( width , height );
	}

	public void dispatchSettings( CustomizeData settings ) {
		this.setSettings( settings );
		if ( this.next != null )
			this.next.dispatchSettings( settings );
	}

	public abstract void onResize2( int width , int height );

	@Override
	public void release() {
		this.initialize();
		if ( this.next != null )
			this.next.release();
	}

	@Override
	public void pause() {
		this.release2();
		if ( this.next != null )
			this.next.pause();
	}

	@Override
	public void resume() {
		this.onPause();
		if ( this.next != null )
			this.next.resume();
	}

	/**
	 * Resets each node head first; the reset state differs by subclass.
	 */
	public void dispatchReset() {
		this.resetState();
		if ( this.next != null )
			this.next.dispatchReset();
	}

	public abstract void resetState();

	public abstract void initialize();

	public abstract void release2();

	public abstract void onPause();

	public abstract void onRestart();

	public abstract void update();

	public abstract void save();

	/**
	 * The export reads the head node's mode under this name (0 is the ink pen, see EffectFactory).
	 */
	public int getActiveCount() {
		return this.mode;
	}

	/**
	 * Saves each node in chain order, starting with this one.
	 */
	public void dispatchSave() {
		this.save();
		if ( this.next != null )
			this.next.dispatchSave();
	}

}
