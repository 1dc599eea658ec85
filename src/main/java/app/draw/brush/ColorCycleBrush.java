/*
 * Produces line-brush settings whose color fades through the stroke's gradient colors. setLayer
 * stores the step and clears the cached delta. getTextureIndex gives each gradient entry
 * stepsPerColor steps, blending linearly toward the next entry and wrapping from the last back to
 * the first.
 */
package app.draw.brush;

import android.graphics.Color;
import app.base.DrawableRes;
import app.base.RawResourceIds;
import drawing.stroke.StrokeColor;
import org.jetbrains.annotations.NotNull;

/**
 * Line whose color moves through color.mGradientColor, stepsPerColor steps per gradient entry.
 */
public class ColorCycleBrush extends EffectSettings {

  /**
   * Must be positive, because a zero makes the integer division and modulo in getTextureIndex
   * throw.
   */
  public ColorCycleBrush(int duration) {
    stepsPerColor = duration;
  }

  @Override public void setLayer(int index) {
    step = index;
    // Clearing the delta makes getTextureIndex recompute it, even for a step in the middle of a
    // segment.
    colorStep=null;
  }

  @Override public float getSize(float scale) {
    return 0.002f;
  }

  @Override public float getSpread(float scale, float strokeWidth) {
    return (strokeWidth / 1500f + 0.03f) * scale + 0.02f;
  }

  @Override public int[] getTextureIds() {
    return new int[]{DrawableRes.pen_texture};
  }

  @Override public int getFragmentShader() {
    return RawResourceIds.common_line_fragment_shader;
  }

  @Override public int getVertexShader() {
    return RawResourceIds.color_pen_line_vertex_shader;
  }

  @Override public int getLayerIndex(@NotNull StrokeColor color) { return color.mEffectColor; }

  @Override public int getTextureIndex(@NotNull StrokeColor color) {
    int[] gradient = color.mGradientColor;
    int length = gradient.length;
    // Example: with stepsPerColor 10, three colors and step 25, current is 2 and next below wraps
    // to 0.
    int current = (step / stepsPerColor) % length;
    // Recompute the per-step color delta toward the next gradient color
    if(step % stepsPerColor == 0 || colorStep ==null) {
      if(current >= length) current = 0;
      int next = current + 1;
      if(next >= length) next=0;

      currentColor = gradient[current];
      int nextColor = gradient[next];
      // The delta is current minus next per step, so subtracting delta times progress moves toward
      // the next color. For example, red 200 to 100 over 10 steps gives 10, and progress 5 gives
      // 150.
      colorStep = new float[]{
              (Color.red(currentColor) - Color.red(nextColor)) / (float) stepsPerColor,
              (Color.green(currentColor) - Color.green(nextColor)) / (float) stepsPerColor,
              (Color.blue(currentColor) - Color.blue(nextColor)) / (float) stepsPerColor,
      };
    }
    int progress = step % stepsPerColor;
    return Color.rgb(
            (int)(Color.red(currentColor) - colorStep[0] * progress),
            (int)(Color.green(currentColor) - colorStep[1] * progress),
            (int)(Color.blue(currentColor) - colorStep[2] * progress));
  }

  public int step = -1;
  public int stepsPerColor;

  public float[] colorStep;
  public int currentColor;
}
