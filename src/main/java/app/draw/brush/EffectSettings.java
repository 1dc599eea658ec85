/*
 * Contract that TrailEffect casts its settings provider to: shader and texture resource ids,
 * per-point spread and size, and per-colour texture and layer indices. setLayer does nothing by
 * default.
 */
package app.draw.brush;

import drawing.stroke.StrokeColor;

public abstract class EffectSettings extends EffectConfig {

    public abstract int getVertexShader();
    public abstract int[] getTextureIds();
    public abstract float getSpread(float pressure, float index);
    public abstract float getSize(float spread);
    public abstract int getTextureIndex(StrokeColor color);
    public abstract int getLayerIndex(StrokeColor color);
    public abstract int getFragmentShader();

    public void setLayer(int count) {
    }
}
