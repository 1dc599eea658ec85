package app.draw.brush;

import app.render2.TextureIdProvider;

/**
 * Base settings whose texture id defaults to 1000. EffectNode.getCapacity reports the largest id
 * in a chain.
 */
public abstract class EffectConfig implements TextureIdProvider {

	@Override
	public int getTextureId() {
		return 1000;
	}

}
