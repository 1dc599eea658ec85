/*
 * Configures floating heart particles from slot 0 of each array in an optional CustomizeData
 * style, and falls back to fixed defaults while no style is set. setStyle swaps the style read by
 * later getter calls. Style values are scaled, mostly by 0.1, into count, size, color range,
 * gravity, spread and scale speed. Motion constants, textures, shaders and blending stay fixed.
 */
package app.draw.brush;

import android.opengl.GLES20;
import app.base.DrawableRes;
import app.base.RawResourceIds;
import app.customize.CustomizeData;

public class HeartBrushPrimary extends ParticleSettings {

  /**
   * The hue value is truncated toward zero to give a whole particle count.
   */
  @Override public int getCount() { return style == null ? 1 : (int) style.hueValues[0]; }

  @Override public int getMaxCount() { return 5000; }

  /**
   * Example without a style: scale 20 gives 10 + 20 * 0.5 / 2 = 15.
   */
  @Override public float getSize(float scale) {
    return style == null ?
            10 + scale * 0.5f / 2 :
            10 + style.tintValues[0] * 0.1f * scale / 2;
  }

  /**
   * The three bounds are cumulative, so they never decrease when the style values are
   * non-negative. Brightness 5, warmth 2 and contrast 3 give 0.5, 0.7 and 1.0.
   */
  @Override public float[] getColorRange() {
    if(style == null) return new float[] { 0.5f, 1f, 1f };
    return new float[] {
            style.brightnessValues[0] * 0.1f,
            style.brightnessValues[0] * 0.1f + style.warmthValues[0] * 0.1f,
            style.brightnessValues[0] * 0.1f + style.warmthValues[0] * 0.1f + style.contrastValues[0] * 0.1f
    };
  }

  @Override public float getSpacing(int segmentLength) {
    return 0.08f;
  }

  @Override public float getJitter() {
    return 0.2f;
  }

  @Override
  public float getDrift() {
    return 0f;
  }
  @Override
  public float getGravity() {
    // The default is negative. With a style, saturation 50 gives 0.05.
    return style == null ? -0.05f : style.saturationValues[0] * 0.001f;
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
  public float getSpread(float strokeWidth) { return style == null ? 10 : style.sharpenValues[0]; }
  @Override
  public float getScaleSpeed() { return style == null ? 3 : style.vignetteValues[0] * 0.1f; }

  @Override
  public float getDecay() {
    return 0.9f;
  }
  @Override
  public float getInitialScale() {return 1;}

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
  public boolean isFloating() { return true; }

  @Override
  public boolean isFlipping() { return false; }

  @Override
  public boolean isTwinkling() { return false; }

  @Override public int getFragmentShader() {
    return RawResourceIds.heart_fragment_shader;
  }

  @Override public int getVertexShader() {
    return RawResourceIds.heart_vertex_shader;
  }

  /**
   * A lighter draw uses additive GL_ONE; otherwise the source is weighted by its alpha against
   * getBlendDest.
   */
  @Override public int getBlendSource(boolean lighter) {
    return lighter ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA;
  }

  @Override public int getBlendDest() {
    return GLES20.GL_ONE_MINUS_SRC_ALPHA;
  }

  /**
   * Stays null until setStyle, which selects the default branch in every style-dependent getter.
   */
  public CustomizeData style = null;

  @Override public void setStyle(CustomizeData style) {
    this.style = style;
  }
}
