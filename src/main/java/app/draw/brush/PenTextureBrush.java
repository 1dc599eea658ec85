package app.draw.brush;

import app.base.DrawableRes;
import app.base.RawResourceIds;
import drawing.stroke.StrokeColor;

/**
 * Supplies pen-line settings with its own texture and the color pen vertex shader. The spread is
 * damped by halving scale.
 */
public class PenTextureBrush extends EffectSettings {
    @Override public float getSize(float scale) {
        return 0.002f;
    }

    @Override public float getSpread(float scale, float strokeWidth) {
        // Example: width 30 and scale 2 give (0.02 + 0.05) * 1 + 0.05 = 0.12.
        return (strokeWidth / 1500f + 0.05f) * (scale / 2f) + 0.05f;
    }

    @Override public int[] getTextureIds() {
        return new int[] {DrawableRes.pen_texture_new};
    }

    @Override public int getFragmentShader() {
        return RawResourceIds.common_line_fragment_shader;
    }

    @Override public int getVertexShader() {
        return RawResourceIds.color_pen_line_vertex_shader;
    }

    /**
     * Layer and texture index come from different fields of the same StrokeColor.
     */
    @Override public int getLayerIndex(StrokeColor color) {
        return color.mEffectColor;
    }

    @Override public int getTextureIndex(StrokeColor color) {
        return color.mLineColor;
    }
}
