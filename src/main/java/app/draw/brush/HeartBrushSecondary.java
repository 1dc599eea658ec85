/*
 * Configures floating heart particles the same way, but from slot 1 of each style array. Without a
 * style, its defaults are a wider spread of 20, a stronger pull of -0.07 and a scale speed of 2.
 * Spacing is slightly tighter and particles start at initial scale 2. A style set through setStyle
 * replaces every style-dependent default at once, and the fixed motion constants, textures,
 * shaders and blending are unchanged.
 */
package app.draw.brush;

import android.opengl.GLES20;
import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class HeartBrushSecondary extends ParticleSettings {

  @Override
  public int getCount() {
    // The hue value in slot 1 is truncated to an int count.
    return style == null ? 1 : (int) style.hueValues[1];
  }

  @Override
  public int getMaxCount() {
    return 5000;
  }

  @Override
  public float[] getColorRange() {
    if(style == null) return new float[] { 0.5f, 1f, 1f };
    // Bounds accumulate brightness, then warmth, then contrast, each scaled by 0.1. Brightness 3,
    // warmth 4 and contrast 2 give 0.3, 0.7 and 0.9.
    return new float[] {
            style.brightnessValues[1] * 0.1f,
            style.brightnessValues[1] * 0.1f + style.warmthValues[1] * 0.1f,
            style.brightnessValues[1] * 0.1f + style.warmthValues[1] * 0.1f + style.contrastValues[1] * 0.1f
    };
  }

  @Override
  public float getSize(float scale) {
    // Example without a style: scale 20 gives 10 + 20 / 2 = 20. With tint 10 and scale 20, the
    // result is 10 + 10 * 0.1 * 20 / 2 = 20.
    return style == null ?
            10 + scale * 1 / 2 :
            10 + style.tintValues[1] * 0.1f * scale / 2;
  }

  @Override public float getSpacing(int segmentLength) {
    return 0.07f;
  }

  @Override
  public float getJitter() {
    return 0.2f;
  }

  @Override
  public float getDrift() {
    return 0f;
  }

  @Override
  public float getGravity() {
    // Saturation is scaled by 0.001, so 70 gives 0.07.
    return style == null ? -0.07f : style.saturationValues[1] * 0.001f;
  }

  @Override public float getOffset() {
    return 0f;
  }

  @Override
  public float getMaxAngle() {
    return 180f;
  }

  @Override
  public float getLifetime() {
    return 2000;
  }

  @Override
  public float getMaxSpeed() {
    return 5f;
  }

  @Override
  public float getFriction() {
    return 0.1f;
  }

  @Override
  public float getSpread(float strokeWidth) {
    // Sharpen value in slot 1 is used unscaled, and strokeWidth is ignored.
    return style == null ? 20 : style.sharpenValues[1];
  }

  @Override
  public float getScaleSpeed() {
    // Vignette 20 gives a scale speed of 2, which equals the default.
    return style == null ? 2 : style.vignetteValues[1] * 0.1f;
  }

  @Override
  public float getDecay() {
    return 0.9f;
  }

  @Override public float getInitialScale() {
    return 2;
  }

  @Override public int[] getTextures() {
    return new int[] {
            DrawableRes.hearts_texture_1,
            DrawableRes.hearts_texture_2,
            DrawableRes.hearts_texture_3,
    };
  }

  @Override
  public boolean isSpinning() {
    return false;
  }

  @Override
  public boolean isFloating() {
    return true;
  }

  @Override public boolean isFlipping() { return false; }

  @Override public boolean isTwinkling() { return false; }

  @Override public int getFragmentShader() {
    return RawResourceIds.heart_fragment_shader;
  }

  @Override public int getVertexShader() {
    return RawResourceIds.heart_vertex_shader;
  }

  @Override
  public int getBlendSource(boolean lighter) {
    return lighter ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA;
  }

  @Override public int getBlendDest() {
    return GLES20.GL_ONE_MINUS_SRC_ALPHA;
  }

  /**
   * Null until setStyle is called.
   */
  public CustomizeData style = null;

  @Override public void setStyle(CustomizeData style) {
    this.style = style;
  }
}
