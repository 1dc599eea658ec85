package app.draw.brush;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import drawing.stroke.StrokeColor;
import org.jetbrains.annotations.NotNull;

/**
 * Supplies plain pen-line settings whose size follows scale and whose spread follows only stroke
 * width.
 */
public class LineBrush extends EffectSettings {
  @Override public float getSize(float scale) {
    // Scale 30 gives 0.005. Any scale at or below 12 is clamped to 0.002.
    return Math.max(0.002f, scale / 6000f);
  }

  @Override public float getSpread(float scale, float strokeWidth) {
    // Scale is ignored. Width 150 gives 0.1 and width 0 gives 0.04.
    return (strokeWidth + 100f) / 2500f;
  }

  @Override public int[] getTextureIds() {
    return new int[]{DrawableRes.pen_texture};
  }

  @Override public int getFragmentShader() {
    return RawResourceIds.common_line_fragment_shader;
  }

  @Override public int getVertexShader() {
    return RawResourceIds.common_line_vertex_shader;
  }

  @Override public int getLayerIndex(@NotNull StrokeColor color) { return color.mEffectColor; }
  @Override public int getTextureIndex(@NotNull StrokeColor color) { return color.mLineColor; }
}
