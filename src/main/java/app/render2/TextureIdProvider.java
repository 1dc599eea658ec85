package app.render2;

/**
 * Supplies a texture id on demand. Renderer holds one in its provider field.
 */
public interface TextureIdProvider {
    int getTextureId();
}
