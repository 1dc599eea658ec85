/*
 * Widens LineBrush's spread so it also grows with scale.
 */
package app.draw.brush;

public final class ThickLineBrush extends LineBrush {
  @Override public float getSpread(float scale, float strokeWidth) {
    return strokeWidth / (2 * 1500) + 0.03f + scale / 20 / 2;
  }
}
