package app.background;

import app.render2.TextureIdProvider;

/**
 * A model that holds the color data for a gradient effect for a full-canvas rectangle.
 */
public class GradientColorSource implements TextureIdProvider {

    public int[] colors;

    @Override
    public int getTextureId() {
        // A gradient uses no texture, so this always returns 0.
        return 0;
    }
}
