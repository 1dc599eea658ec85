/*
 * Configures the dripping effect: getTextureId yields 6000, and getVertexShader yields the
 * dripping vertex shader resource.
 */
package app.draw.brush;

import app.base.RawResourceIds;

public class DrippingConfig extends EffectConfig {

	@Override
	public int getTextureId() {
		return 6000;
	}

	public int getVertexShader() {
		return RawResourceIds.dripping_vertex_shader;
	}

}
