/*
 * Builds the effect chain for a brush mode number. Each case creates one or more EffectNodes and
 * links them through next, so dispatch calls reach every node in order from the head. It stores
 * the mode on the head, calls attach() on the head only and returns the head. Modes 0 to 6 are
 * handled, and any other value throws IllegalArgumentException.
 */
package app.draw.brush;

import android.content.Context;

import app.render2.RenderHost;
import b.v.Q;

public final class EffectFactory {

	public final Context context;
	public final RenderHost requester;

	public EffectFactory( Context context, RenderHost requester ) {
		this.context = context;
		this.requester = requester;
	}

	/**
	 * Example: create(6) returns a DrippingEffect whose next is a pen-textured TrailEffect, so
	 * each frame reaches the dripping layer before the trail.
	 */
	public final EffectNode create( int mode ) {
		switch ( mode ) {

			case 0: {
				TrailEffect trail = new TrailEffect( context , new InkPenBrush() , requester );
				trail.mode = 0;
				Q.a( "" );
				trail.attach();
				return trail;
			}
			case 1: {
				// GlowEffect's constructor casts its config to SoftBlurBrush, so every glow in
				// this factory is given one.
				GlowEffect glow = new GlowEffect( context , new SoftBlurBrush( 1 , 100 , 0.1f ) , requester );
				Q.a( "" );
				TrailEffect trail = new TrailEffect( context , new LineBrush() , requester );
				// Unlike the other nodes after a head, which keep the default -1, this trail also
				// gets mode 1.
				trail.mode = 1;
				glow.next = trail;
				Q.a( "" );
				glow.attach();
				glow.mode = 1;
				return glow;
			}

			case 2: {
				ParticleEffect sparkle = new ParticleEffect( context , new SparkleSettings() , requester );
				GlowEffect glow = new GlowEffect( context , new SoftBlurBrush( 1 , 100 , 0.1f ) , requester );
				TrailEffect trail = new TrailEffect( context , new ThickLineBrush() , requester );
				// The order is glow, then trail, then sparkle particles, and draw, frame and
				// update calls run in that order.
				glow.next = trail;
				trail.next = sparkle;
				glow.mode = 2;
				glow.attach();
				return glow;
			}

			case 3: {
				// The chain runs tertiary, secondary, primary, built from HeartBrushTertiary,
				// HeartBrushPrimary and HeartBrushSecondary in that order.
				ParticleEffect tertiary = new ParticleEffect( context , new HeartBrushTertiary() , requester );
				ParticleEffect secondary = new ParticleEffect( context , new HeartBrushPrimary() , requester );
				ParticleEffect primary = new ParticleEffect( context , new HeartBrushSecondary() , requester );
				tertiary.mode = 3;
				tertiary.next = secondary;
				secondary.next = primary;
				tertiary.attach();
				return tertiary;
			}

			case 4: {
				// Six snow layers are chained as layer3, layer4, snowflakeParams, snow, layer1,
				// layer2. getCapacity on this ParticleEffect head returns only layer3's value,
				// because ParticleEffect does not follow next.
				ParticleEffect layer3 = new ParticleEffect( context , new SnowLayer3Settings() , requester );
				ParticleEffect layer4 = new ParticleEffect( context , new SnowLayer4Settings() , requester );
				ParticleEffect snowflakeParams = new ParticleEffect( context , new SnowflakeParams() , requester );
				ParticleEffect snow = new ParticleEffect( context , new SnowSettings() , requester );
				ParticleEffect layer1 = new ParticleEffect( context , new SnowLayer1Settings() , requester );
				ParticleEffect layer2 = new ParticleEffect( context , new SnowLayer2Settings() , requester );
				layer3.mode = 4;
				layer3.next = layer4;
				layer4.next = snowflakeParams;
				snowflakeParams.next = snow;
				snow.next = layer1;
				layer1.next = layer2;
				layer3.attach();
				return layer3;
			}

			case 5: {
				TrailEffect trail = new TrailEffect( context , new ColorCycleBrush( 1000 ) , requester );
				trail.mode = 5;
				trail.attach();
				return trail;
			}

			case 6: {
				DrippingEffect dripping = new DrippingEffect( context , new DrippingConfig() , requester );
				Q.a( "" );
				TrailEffect trail = new TrailEffect( context , new PenTextureBrush() , requester );
				dripping.mode = 6;
				dripping.next = trail;
				dripping.attach();
				return dripping;
			}

		}
		// Reached for any mode outside 0 to 6, negatives included.
		throw new IllegalArgumentException( "effect create fail exception" );
	}


}
