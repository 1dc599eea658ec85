/*
 * Supplies ink-pen line settings. The layer comes from the stroke's effect color and the texture
 * index from its line color, and the spread grows with both scale and stroke width.
 */
package app.draw.brush;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import drawing.stroke.StrokeColor;
import org.jetbrains.annotations.NotNull;

public final class InkPenBrush extends EffectSettings {
  @Override
  public int getLayerIndex(@NotNull StrokeColor color) {
    return color.mEffectColor;
  }

  @Override
  public int getTextureIndex(@NotNull StrokeColor color) {
    return color.mLineColor;
  }

  @Override
  public float getSize(float scale) {
    return 0.002f;
  }

  @Override
  public float getSpread(float scale, float strokeWidth) {
    // Example: scale 1 and width 30 give (0.02 + 0.03) * 1 + 0.02 = 0.07.
    return (strokeWidth / 1500f + 0.03f) * scale + 0.02f;
  }

  @Override
  public int getFragmentShader() {
    return RawResourceIds.common_line_fragment_shader;
  }

  @Override
  public int[] getTextureIds() {
    // This array holds only the ink pen texture.
    return new int[] {DrawableRes.ink_pen_texture};
  }

  @Override
  public int getVertexShader() {
    return RawResourceIds.common_line_vertex_shader;
  }
}
