package graphics.particle;

/**
 * Declares no methods; GradientQuad, QuadShape and TexturedQuad implement it.
 */
public interface Renderable {
}
