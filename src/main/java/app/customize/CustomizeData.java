/*
 * Holds the parameter values of a custom effect in fixed-size float arrays, plus a style and an
 * alpha. The object is Serializable and is passed whole inside an EffectApplyEvent when the
 * panel's settings are applied.
 */
package app.customize;

import java.io.Serializable;

public class CustomizeData implements Serializable {
    /**
     * The first eight arrays hold three entries and the rest hold six; lengths are fixed at
     * creation, so writers must stay within them.
     */
    public float[] hueValues = new float[3];
    public float[] saturationValues = new float[3];
    public float[] brightnessValues = new float[3];
    public float[] contrastValues = new float[3];
    public float[] warmthValues = new float[3];
    public float[] tintValues = new float[3];
    public float[] sharpenValues = new float[3];
    public float[] vignetteValues = new float[3];
    public float[] curveValues = new float[6];
    public float[] levelValues = new float[6];
    public float[] shadowValues = new float[6];
    public float[] highlightValues = new float[6];
    public float[] grainValues = new float[6];
    public float[] fadeValues = new float[6];
    public float[] splitToneValues = new float[6];
    public float[] glowValues = new float[6];
    public float[] blurValues = new float[6];
    public float[] bloomValues = new float[6];
    public float[] outlineValues = new float[6];
    public float[] mixValues = new float[6];
    /**
     * Both style and alpha start at 0 until the panel sets them.
     */
    public int style;
    public float alpha;
}
