package app.draw.brush;

import app.base.RawResourceIds;
import drawing.stroke.StrokeColor;
import org.jetbrains.annotations.NotNull;

/**
 * Configures blurred pen lines. Width parameters are passed through to PenConfig, and blur shaders
 * are chosen here.
 */
public final class SoftBlurBrush extends PenConfig {
  public SoftBlurBrush(
          float baseWidth,
          float speedRange,
          float minSpeed
  ) {
    super(baseWidth, speedRange, minSpeed);
  }

  @Override public float getSize(float scale) {
    // Scale 60 gives 0.01. Scales at or below 12 stay at 0.002.
    return Math.max(0.002f, scale / 6000f);
  }

  @Override public float getSpread(float depth, float strokeWidth) {
    // Depth is ignored. Width 400 gives 0.2.
    return (strokeWidth + 100f) / 2500f;
  }

  @Override public int getFragmentShader() {
    return RawResourceIds.blur_line_fragment_shader;
  }

  @Override public int getVertexShader() {
    return RawResourceIds.blur_line_vertex_shader;
  }

  @Override public int getLayerIndex(@NotNull StrokeColor color) { return color.mEffectColor; }
  /**
   * The texture index reuses the effect color, not the line color.
   */
  @Override public int getTextureIndex(@NotNull StrokeColor color) { return color.mEffectColor; }
}
