/*
 * Configures twinkling, long-lived heart particles from slot 2 of each style array, with defaults
 * used while no style is set. This brush has no jitter, a slow top speed and a lifetime of 10000.
 * Its spacing widens with segment length. Without a style, size grows quadratically once scale
 * reaches 50. Gravity scales saturation by 0.1, a hundred times the factor the other heart brushes
 * use.
 */
package app.draw.brush;

import android.opengl.GLES20;
import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class HeartBrushTertiary extends ParticleSettings {

  @Override
  public int getCount() {
    // The default emits three particles; a style truncates its hue value to an int.
    return style == null ? 3 : (int) style.hueValues[2];
  }

  @Override
  public int getMaxCount() {
    return 5000;
  }

  @Override
  public float[] getColorRange() {
    if(style == null) return new float[] { 0.5f, 1f, 1f };
    return new float[] {
            style.brightnessValues[2] * 0.1f,
            style.brightnessValues[2] * 0.1f + style.warmthValues[2] * 0.1f,
            style.brightnessValues[2] * 0.1f + style.warmthValues[2] * 0.1f + style.contrastValues[2] * 0.1f
    };
  }

  @Override
  public float getSize(float scale) {
    if(style != null) return 10 + style.tintValues[2] * 0.1f * scale / 2;
    // The two branches meet at scale 50, where both give 27.5. Scale 40 gives 26, and scale 60
    // gives 20 + 3600 * 0.003 = 30.8.
    if(scale < 50) return 20 + scale * 0.3f / 2;
    else return (float)(20 + Math.pow(scale, 2) * 0.02f * 0.3f / 2);
  }

  @Override public float getSpacing(int segmentLength) {
    // The int segment length is divided as a float, so 200 gives 0.205 and 0 gives 0.005.
    return 0.005f + segmentLength / 1000f;
  }

  @Override
  public float getJitter() {
    return 0.0f;
  }

  @Override
  public float getDrift() {
    return 0f;
  }

  @Override public float getGravity() {
    // Saturation is scaled by 0.1, so 5 gives 0.5. With no style, gravity is zero.
    return style == null ? 0f : style.saturationValues[2] * 0.1f;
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
    return 10000;
  }

  @Override
  public float getMaxSpeed() {
    return 1f;
  }

  @Override
  public float getFriction() {
    return 0.2f;
  }

  @Override
  public float getSpread(float strokeWidth) {
    // Sharpen value in slot 2 is used unscaled.
    return style == null ? 30 : style.sharpenValues[2];
  }

  @Override
  public float getScaleSpeed() {
    // Vignette 15 gives the default 1.5.
    return style == null ? 1.5f : style.vignetteValues[2] * 0.1f;
  }

  @Override public float getDecay() {
    return 0.9f;
  }

  @Override public float getInitialScale() {
    return 3;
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

  @Override public boolean isTwinkling() { return true; }

  @Override public int[] getTextures() {
    return new int[] {
            DrawableRes.hearts_texture_1,
            DrawableRes.hearts_texture_2,
            DrawableRes.hearts_texture_3,
    };
  }

  @Override public int getFragmentShader() {
    return RawResourceIds.heart_fragment_shader;
  }

  @Override public int getVertexShader() {
    return RawResourceIds.heart_vertex_shader;
  }

  @Override public int getBlendSource(boolean lighter) {
    return lighter ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA;
  }
  @Override public int getBlendDest() {
    return GLES20.GL_ONE_MINUS_SRC_ALPHA;
  }

  /**
   * Null until setStyle.
   */
  public CustomizeData style = null;

  @Override public void setStyle(CustomizeData style) {
    this.style = style;
  }
}
