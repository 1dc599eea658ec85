/*
 * Snowflake particle settings that use fixed defaults until setSettings stores CustomizeData;
 * after that, each getter reads entry 5 of one of its value arrays.
 */
package app.draw.brush;

import app.customize.CustomizeData;
import app.base.DrawableRes;

public class SnowflakeParams extends SnowLayer3Settings {

	public CustomizeData settings = null;

	@Override
	public void setSettings( CustomizeData settings ) {
		this.settings = settings;
	}

	@Override
	public float getSize( float pressure ) {
		// The two defaults meet at pressure 50: 20 + 0.75 * 50 = 57.5, and 20 + 0.015 * 2500 =
		// 57.5.
		if ( settings == null ) {
			if ( pressure < 50 )
				return 20 + pressure * 3 / 4;
			return   (float) ( Math.pow( pressure, 2 ) * 0.02f * 3 / 4 + 20 );
		}
		// Example: glow value 10 and pressure 40 give 20 + 0.1 * 10 * 40 / 4 = 30.
		return 20 + 0.1f * settings.glowValues[ 5 ] * pressure/ 4;
	}

	@Override
	public float getSpeed( float pressure ) {
		if ( settings == null )
			return 60;
		return settings.blurValues[ 5 ];
	}

	@Override
	public float getSpin() {
		return 0;
	}

	@Override
	public int getCount() {
		if ( settings == null )
			return 2;
		// The cast truncates, e.g. 2.9 gives 2 particles.
		return (int)settings.curveValues[ 5 ];
	}

	@Override
	public float getLifetime() {
		if ( settings == null )
			return 4;
		return settings.mixValues[ 5 ] * 0.1f;
	}

	@Override
	public float[] getColor() {
		if ( settings == null )
			return new float[] { 0 , 0 , 0 , 1 };
		// Channels build on each other: green adds split tone to red, blue adds fade to green, and
		// alpha stays 1.
		return new float[] {
				0.1f * settings.grainValues[ 5 ],
				0.1f * settings.grainValues[ 5 ] + 0.1f * settings.splitToneValues[ 5 ],
				0.1f * settings.grainValues[ 5 ] + 0.1f * settings.splitToneValues[ 5 ] + 0.1f * settings.fadeValues[ 5 ],
				1
		};
	}

	@Override
	public int[] getTextures() {
		return new int[] {
				DrawableRes.snowflakes_texture_1_2 ,
				DrawableRes.snowflakes_texture_2_2 ,
				DrawableRes.snowflakes_texture_3_2 ,
				DrawableRes.snowflakes_texture_4_2
		};
	}
}
