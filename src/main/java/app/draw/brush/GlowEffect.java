/*
 * Adds a glow around trail strokes by blurring the trail offscreen. When isFlashOn() holds, draw()
 * renders the trail with the single-argument draw into a framebuffer at a third of the view size.
 * It then runs two GlowBlurProgram passes over a QuadShape and composites the last result into the
 * output framebuffer. Otherwise draw() only binds the output framebuffer. initialize() creates the
 * inherited trail resources plus the blur program and quad, and release2() deletes both programs.
 */
package app.draw.brush;

import android.content.Context;
import android.opengl.GLES20;

import app.render2.CameraController;
import app.render2.RenderHost;
import app.render2.RendererAdapter;
import app.render2.TextureIdProvider;
import b.v.Q;
import graphics.particle.PointBatch;
import graphics.particle.QuadShape;
import app.render.shader.GlowBlurProgram;
import app.render.shader.PointSpriteProgram;

import java.util.ArrayList;

public class GlowEffect extends TrailEffect
{

	public float strength;
	public QuadShape renderPass;
	public float radius;
	public float falloff;
	public float aspect;
	public GlowBlurProgram program;

	public GlowEffect (Context context, TextureIdProvider configure, RenderHost effectRequester) {
		super( context, configure, effectRequester );
		// Requires a SoftBlurBrush; its rate, maxSize and jitter become the strength, radius and
		// falloff passed on every blur pass.
		PenConfig settings = (SoftBlurBrush) configure;
		strength = settings.rate;
		radius = settings.maxSize;
		falloff = settings.jitter;
	}

	@Override
	public void draw( float[] matrix, boolean toFbo )
	{
		if ( isFlashOn() ) {
			// Offscreen passes run at a third of the view size, e.g. 1080x1920 becomes 360x640
			// with integer division.
			resize( getViewSize().getWidth() / 3, getViewSize().getHeight() / 3 );
			// 1. Bind and clear the offscreen framebuffer
			int[] fids = getFramebufferIds();
			// Even entries of the id array are bound as render targets, and odd entries are passed
			// to the blur program as inputs.
			GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER , fids[ 0 ] );
			GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT );

			// 2. Pre-render trails to offscreen texture
			GLES20.glDisable( GLES20.GL_BLEND );
			// Blending is off, so trail pixels replace the cleared target rather than mixing with
			// it.
			draw( matrix );
			GLES20.glEnable( GLES20.GL_BLEND );

			// 3. Blur pre-render: first pass
			GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER , fids[ 2 ] );
			GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT );
			GLES20.glEnable( GLES20.GL_BLEND );
			GLES20.glBlendFuncSeparate( GLES20.GL_ONE , GLES20.GL_ONE_MINUS_SRC_COLOR , GLES20.GL_ONE , GLES20.GL_ONE_MINUS_SRC_ALPHA );
			GLES20.glUseProgram( program.program );
			// The third setUniforms argument is 1 here, 2 in the second pass and 0 when
			// compositing; the strength, radius and falloff are the same in all three.
			program.setUniforms( Q.a( matrix , -0.98f ) , fids[ 1 ] , 1 , strength , radius , falloff );
			renderPass.bindAttributes( program );
			renderPass.draw();
			GLES20.glDisable( GLES20.GL_BLEND );

			// 4. Blur pre-render: second pass
			GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER , fids[ 4 ] );
			GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT );
			GLES20.glUseProgram( program.program );
			program.setUniforms( Q.a( matrix , -0.98f ) , fids[ 3 ] , 2 , strength , radius , falloff );
			renderPass.bindAttributes( program );
			renderPass.draw();
			// Back to full view size before the final composite.
			resize( getViewSize().getWidth() , getViewSize().getHeight() );
		}

		// 5. Composite the blurred result into the output framebuffer
		int frameBufferId = toFbo ? CameraController.getFrameBufferId( ( (RendererAdapter)this.host ).owner ) : 0;
		GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER , frameBufferId );

		// Checked again, so nothing is composited when the offscreen passes were skipped.
		if ( isFlashOn() ) {
			int[] ids = getFramebufferIds();
			GLES20.glEnable( GLES20.GL_BLEND );
			GLES20.glBlendFunc( GLES20.GL_ONE , GLES20.GL_ONE_MINUS_SRC_ALPHA );
			GLES20.glUseProgram( program.program );
			program.setUniforms( Q.a( matrix , -0.98f ) , ids[ 5 ] , 0 , strength , radius , falloff );
			renderPass.bindAttributes( program );
			renderPass.draw();
			GLES20.glDisable( GLES20.GL_BLEND );
		}

	}

	@Override
	public void onResize2( int width, int height ) {
		// Example: width 1080 and height 1920 give aspect 0.5625, which the quad is resized to.
		this.viewScale = (float) width / getExposure();
		this.aspect = (float) width / height;
		renderPass.resize( this.aspect );
	}

	@Override
	public void initialize() {
		EffectSettings settings = (EffectSettings)this.provider;
		this.shaderProgram = new PointSpriteProgram( context, settings.getVertexShader(), settings.getFragmentShader() );
		this.trailBuffer = new PointBatch( 100000 );
		this.textureIds = Q.a( context , settings.getTextureIds() );
		this.startTimeNanos = System.nanoTime();
		this.savedCounters = new ArrayList<>();
		// The blur program and quad exist only after this, so draw() depends on initialize()
		// having run.
		program = new GlowBlurProgram( this.context );
		renderPass = new QuadShape();
	}

	@Override
	public void release2() {
		Q.i( this.textureIds[ 0 ] );
		GLES20.glDeleteProgram( this.shaderProgram.program );
		GLES20.glDeleteProgram( program.program );
	}

	@Override
	public void onPause() {

	}
}
