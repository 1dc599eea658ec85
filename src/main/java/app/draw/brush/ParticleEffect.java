/*
 * Emits and draws GPU particles for one ParticleBase configuration. onFrame turns stroke points
 * into emitter bursts spaced by a minimum distance and groups each stroke's particles into a
 * batch, which update() pops as one undo step. draw() sets blending, uniforms, textures and packed
 * vertex attributes, then renders the ParticleBuffer. createEmitter copies the configuration into
 * a ParticleEmitter and is rerun by setSettings. initialize() must run before onFrame or draw,
 * because it creates the program, buffer, textures and emitter.
 */
package app.draw.brush;

import android.content.Context;
import android.opengl.GLES20;

import app.customize.CustomizeData;
import app.render2.CameraController;
import app.render2.RenderHost;
import app.render2.RendererAdapter;
import app.render2.TextureIdProvider;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;
import b.v.Q;
import graphics.geometry.Point3;
import app.render.geometry.Vector3;
import graphics.particle.ParticleBuffer;
import graphics.particle.ParticleEmitter;
import app.render.shader.ParticleProgram;

import java.util.Random;

public class ParticleEffect extends EffectNode {

	public ParticleBuffer particleSystem;
	/**
	 * The same object as the provider, cast once in the constructor; a provider that is not a
	 * ParticleBase throws ClassCastException there.
	 */
	public ParticleBase config;
	public ParticleProgram program;
	public ParticleEmitter emitter;

	/**
	 * Point of the last emission, or of the last point when either coordinate was unset; both
	 * start at 0.
	 */
	public float lastX , lastY;
	public Random random = new Random();
	public int colorValue;

	public long startTime;

	static {
		ParticleEffect.class.getSimpleName();
	}

	public int[] textureIds;
	/**
	 * Shader phase kept in 0 to 1 and advanced by draw().
	 */
	public float phase = 0;

	@Override
	public void setSettings( CustomizeData settings ) {
		// The emitter holds a copy of the configuration, so it is rebuilt after every settings
		// change.
		config.setSettings( settings );
		createEmitter();
	}

	public ParticleEffect( Context context , TextureIdProvider configure , RenderHost hmm ) {
		super( context , configure , hmm );
		config = (ParticleBase)configure;
	}

	@Override
	public void onResize2( int width, int height ) {

	}

	@Override
	public void onFrame( StrokePoint point, StrokeColor color, int size ) {
		// Persistent configurations emit at all times; the others ignore points while recording.
		if ( config.isPersistent() || !isRecording() ) {
			colorValue = color.mEffectColor;
			boolean strokeStart = false;
			if ( point.type == 0 ) {
				particleSystem.batches.pending = 0;
				strokeStart = true;
			}
			float elapsed = ( System.nanoTime() - startTime ) / 1E09F;
			// Recorded particles are stamped 30 seconds earlier, e.g. 45.0 s elapsed becomes 15.0.
			float time = isRecording() ? elapsed - 30.0F : elapsed;
			float x = point.x;
			float y = point.y;
			if ( emitter == null )
				createEmitter();
			ParticleBase settings = (ParticleBase) this.provider;
			// -9.8765434E08F marks a coordinate that is not set
			if ( x != -9.8765434E08F && lastX != -9.8765434E08F ) {
				double dx2 = Math.pow( x - lastX, 2.0 );
				float distance = (float) Math.sqrt( Math.pow( y - lastY, 2.0 ) + dx2 );
				// Emit only after the stroke has moved at least one particle size
				if ( !( distance < settings.getSize( size ) * getZoom() * 2.0F / getFrameSize().getHeight() ) ) {
					Vector3 direction = new Vector3( x - lastX, y - lastY, 0.5F );
					// The first emission of a stroke gets no x or y direction, only the 0.5 z
					// component.
					if ( strokeStart ) {
						direction.x = 0.0F;
						direction.y = 0.0F;
					}
					float pressure = size;
					float minSize = settings.getSize( pressure );
					float sizeRange = settings.getSpeed( pressure );
					// Uniform between minSize and minSize + sizeRange, e.g. 20 and 60 give sizes
					// from 20 up to just under 80.
					float particleSize = random.nextFloat() * sizeRange + minSize;
					if ( isPreviewing() ) {
						RendererAdapter adapter = (RendererAdapter) host;
						// Preview divides by view width over surface width, e.g. 540 over 1080 is
						// 0.5, which doubles the size.
						particleSize /= (float) adapter.getViewSize().getWidth() / CameraController.getSurfaceWidth( adapter.owner );
					}
					emitter.emit( particleSystem, Q.d( context ) ? (float) ( particleSize * 0.68 ) : particleSize, colorValue, time, new Point3( x, y, 0.5F ), settings.getCount(), direction );
					this.lastX = x;
					this.lastY = y;
				}
			} else {
				this.lastX = x;
				this.lastY = y;
			}
			// Stroke end commits the pending batch so update() can pop it as one step.
			if ( point.type == 1 )
				particleSystem.batches.commit();
		}
	}


	@Override
	public void initialize() {
		startTime = System.nanoTime();
		program = new ParticleProgram( context, config.isPersistent(), config.isFading(), config.getVertexShader(), config.getFragmentShader() );
		particleSystem = new ParticleBuffer( config.getMaxParticles() );
		textureIds = Q.a( context , config.getTextures() );
		createEmitter();
	}

	@Override
	public void release2() {

		if ( program != null )
			GLES20.glDeleteProgram(program.program);

	}

	@Override
	public void onRestart() {
		// Persistent configurations keep their particles here, unlike resetState(), which clears
		// in every case.
		if ( config != null && config.isPersistent() )
			return;
		if ( particleSystem != null ) {
			particleSystem.activeCount = 0;
			particleSystem.bufferedCount = 0;
		}
	}

	@Override
	public void update() {
		ParticleBuffer buffer = particleSystem;
		if ( buffer != null ) {
			// popLast() gives the size of the last batch; both counts drop by it and are clamped,
			// e.g. 50 active minus 60 leaves 0.
			int removed = buffer.batches.popLast();
			buffer.activeCount -= removed;
			buffer.bufferedCount -= removed;
			if ( buffer.activeCount < 0 )
				buffer.activeCount = 0;
			if ( buffer.bufferedCount < 0 )
				buffer.bufferedCount = 0;
			buffer.render();
		}
	}

	@Override
	public void save() {

	}

	/**
	 * The local named config is the new EmitterConfig, while settings holds the field.
	 */
	public final void createEmitter() {
		ParticleBase settings = config;

		graphics.particle.EmitterConfig config = new graphics.particle.EmitterConfig();
		config.gravity = settings.getGravity();
		config.endScale = settings.getEndScale();
		config.startAlpha = settings.getStartAlpha();
		config.color = settings.getColor();
		config.drag = settings.getDrag();
		config.startScale = settings.getStartScale();
		config.endAlpha = settings.getEndAlpha();
		config.angle = settings.getAngle();
		config.angleSpread = settings.getAngleSpread();
		settings.getFragmentShader();
		// Zoom is read at creation, so a later zoom change only reaches emitters built afterwards.
		config.zoom = getZoom();
		config.lifetime = settings.getLifetime();
		config.speedSpread = settings.getSpeedSpread();
		config.spinSpread = settings.getSpinSpread();
		config.spin = settings.getSpin();
		this.emitter = new ParticleEmitter( config );
	}

	/**
	 * Example: 2,500,000,000 ns since initialize() gives 2.5 seconds.
	 */
	public final float getElapsedSeconds() {
		long passedTimeNanos = System.nanoTime() - this.startTime;
		float passedTimeSeconds = passedTimeNanos / (float) 1_000_000_000;
		return passedTimeSeconds;
	}

	@Override
	public void draw( float[] matrix, boolean zoom ) {

		float[] view = Q.a(matrix, 0);
		// Depth writes are off while particles draw, so overlapping particles do not hide each
		// other; they are turned back on at the end.
		GLES20.glDepthMask( false );

		GLES20.glEnable(GLES20.GL_BLEND);
		// The source factor depends on preview state; the destination factor is fixed by the
		// configuration.
		int srcFunction = config.getSourceBlend( isPreviewing() );
		int destFunction = config.getDestBlend();
		GLES20.glBlendFunc(srcFunction, destFunction);

		GLES20.glUseProgram( program.program );

		ParticleProgram shader = program;
		float time = getElapsedSeconds();
		int[] textures = textureIds;
		float currentPhase = phase;
		int previewing = isPreviewing() ? 1 : 0;
		GLES20.glUniform1i( shader.fadingLocation, shader.fading ? 1 : 0 );
		GLES20.glUniformMatrix4fv( shader.matrixLocation, 1, false, view, 0 );
		GLES20.glUniform1f( shader.timeLocation, time );
		GLES20.glUniform1i( shader.persistentLocation, shader.persistent ? 1 : 0 );
		GLES20.glUniform1f( shader.phaseLocation, currentPhase );
		GLES20.glUniform1i( shader.previewLocation, previewing );
		// Texture i goes to sampler i and unit GL_TEXTURE0 + i; the modulo never changes it,
		// because unit is always below the length.
		for ( int unit = 0; unit < textures.length; unit++ ) {
			GLES20.glUniform1i( shader.textureLocations[ unit ], unit );
			GLES20.glActiveTexture( unit % textures.length + GLES20.GL_TEXTURE0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ unit ] );
		}

		// Vertex layout: 25 floats (100 bytes) per particle
		ParticleBuffer buffer = particleSystem;
		ParticleProgram locations = program;
		// First arguments are float offsets: position 0-2, start time 3, color 4-7, size 8,
		// direction 9-11, origin 12-14, then one float each from 15 to 24, with a 100-byte stride.
		buffer.attributes.bind( 0, locations.positionLocation, 3, 100 );
		buffer.attributes.bind( 3, locations.startTimeLocation, 1, 100 );
		buffer.attributes.bind( 4, locations.colorLocation, 4, 100 );
		buffer.attributes.bind( 8, locations.sizeLocation, 1, 100 );
		buffer.attributes.bind( 9, locations.directionLocation, 3, 100 );
		buffer.attributes.bind( 12, locations.originLocation, 3, 100 );
		buffer.attributes.bind( 15, locations.lifetimeLocation, 1, 100 );
		buffer.attributes.bind( 16, locations.spinLocation, 1, 100 );
		buffer.attributes.bind( 17, locations.gravityLocation, 1, 100 );
		buffer.attributes.bind( 18, locations.angleLocation, 1, 100 );
		buffer.attributes.bind( 19, locations.angleSpreadLocation, 1, 100 );
		buffer.attributes.bind( 20, locations.speedSpreadLocation, 1, 100 );
		buffer.attributes.bind( 21, locations.spinSpreadLocation, 1, 100 );
		buffer.attributes.bind( 22, locations.dragLocation, 1, 100 );
		buffer.attributes.bind( 23, locations.startScaleLocation, 1, 100 );
		buffer.attributes.bind( 24, locations.endScaleLocation, 1, 100 );
		particleSystem.render();

		GLES20.glDisable( GLES20.GL_BLEND );
		GLES20.glDepthMask( true );

		// Phase advances 0.00015 per draw and wraps to 0 after passing 1, about 6667 draws per
		// cycle.
		phase += 0.00015;
		if ( phase > 1.0f )
			phase = 0.0f;

	}

	@Override
	public void resetState() {
		if ( particleSystem != null ) {
			particleSystem.activeCount = 0;
			particleSystem.bufferedCount = 0;
		}
	}

	@Override
	public int getCapacity() {
		return config.getTextureId();
	}

	@Override
	public void onPause() {

	}
}
