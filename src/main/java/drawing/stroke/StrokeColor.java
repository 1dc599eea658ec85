/*
 * Holds the colors of one stroke as packed ARGB ints: a line color, an effect color and a gradient
 * array. shade derives a lighter line color from a base color. serialize and deserialize convert
 * the three fields to and from '#'-separated decimal text, whose layout depends on the version
 * passed down from Stroke.
 */
package drawing.stroke;

import android.graphics.Color;

import c.b.b.a.a_2;

import java.util.Arrays;

/**
 * A StrokeColor instance describes the color of a stroke by mLineColor, mEffectColor, and mGradientColor.
 */

public class StrokeColor implements StrokeItem {
    static final int COLOR_TRANSPARENT = 0;
    public int mEffectColor;
    public int[] mGradientColor;
    public int mLineColor;

    public StrokeColor() {
        this.mLineColor = 0;
        this.mEffectColor = 0;
        // New colors start with a three-entry transparent gradient, which the version 2 format
        // writes as the last three of five segments.
        this.mGradientColor = new int[]{COLOR_TRANSPARENT, COLOR_TRANSPARENT, COLOR_TRANSPARENT};
    }

    public StrokeColor(int lineColor, int effectColor) {
        this.mLineColor = lineColor;
        this.mEffectColor = effectColor;
        this.mGradientColor = new int[]{COLOR_TRANSPARENT, COLOR_TRANSPARENT, COLOR_TRANSPARENT};
    }

    public StrokeColor(int[] gradient) {
        this.mLineColor = 0;
        this.mEffectColor = 0;
        // The array is stored as given, so its length decides how many gradient segments serialize
        // writes.
        this.mGradientColor = gradient;
    }

    /**
     * Create a shaded StrokeColor by a given rgb value
     *
     * @param type color tone category
     * @param color rgb color value
     * @return StrokeColor to represent a shaded color
     */
    public static StrokeColor shade(int type, int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        switch (type) {
            case 1:
                // Lightens each channel toward white and caps it at 255: red 50 gives 40 + 100 =
                // 140, and red 200 gives 160 + 100 = 260, capped to 255.
                int sr = (int) (r * 0.8) + 100;
                int sg = (int) (g * 0.8) + 100;
                int sb = (int) (b * 0.8) + 100;
                r = sr > 255 ? 255 : sr;
                g = sg > 255 ? 255 : sg;
                b = sb > 255 ? 255 : sb;
                break;
            case 2:
                // Keeps only a fifth of each channel, so the result is much lighter: 50 gives 10 +
                // 220 = 230, and any channel above 175 reaches the cap.
                int sr2 = (int) (r * 0.2) + 220;
                int sg2 = (int) (g * 0.2) + 220;
                int sb2 = (int) (b * 0.2) + 220;
                r = sr2 > 255 ? 255 : sr2;
                g = sg2 > 255 ? 255 : sg2;
                b = sb2 > 255 ? 255 : sb2;
                break;
        }
        // Any other type leaves the channels unchanged. Color.rgb makes the result opaque, and the
        // unshaded input becomes the effect color.
        return new StrokeColor(Color.rgb(r, g, b), color);
    }

    public String serialize(int version) {
        StringBuilder sb = new StringBuilder();
        // Version 1 writes only line#effect. Any other version appends every gradient entry, for
        // example 1#2#0#0#0 with the default gradient.
        if (version == 1) {
            sb.append(this.mLineColor);
            sb.append("#");
            sb.append(this.mEffectColor);
        } else {
            sb.append(this.mLineColor);
            sb.append("#");
            sb.append(this.mEffectColor);
            for (int i : this.mGradientColor) {
                sb.append("#");
                sb.append(i);
            }
        }
        return sb.toString();
    }

    /**
     * Version 1 needs exactly 2 segments. Later versions accept 5 or 4, giving a three- or
     * two-entry gradient. Other counts throw, and a non-numeric segment makes Integer.valueOf
     * throw NumberFormatException, which is also a RuntimeException.
     */
    public void deserialize(int version, String data) {
        String[] segments = data.split("#");
        int segments_count = segments.length;
        if (version == 1) {
            if (segments_count == 2) {
                this.mLineColor = Integer.valueOf(segments[0]);
                this.mEffectColor = Integer.valueOf(segments[1]);
                this.mGradientColor = new int[]{COLOR_TRANSPARENT, COLOR_TRANSPARENT, COLOR_TRANSPARENT};
                return;
            }
            throw new RuntimeException("not consistent count = " + segments_count + " , " + data);
        } else if (segments_count == 5) {
            this.mLineColor = Integer.valueOf(segments[0]);
            this.mEffectColor = Integer.valueOf(segments[1]);
            this.mGradientColor = new int[]{Integer.valueOf(segments[2]), Integer.valueOf(segments[3]), Integer.valueOf(segments[4])};
        } else if (segments_count == 4) {
            this.mLineColor = Integer.valueOf(segments[0]);
            this.mEffectColor = Integer.valueOf(segments[1]);
            this.mGradientColor = new int[]{Integer.valueOf(segments[2]), Integer.valueOf(segments[3])};
        } else {
            throw new RuntimeException("not consistent count = " + segments_count + " , " + data);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = a_2.a("StrokeColor{mEffectColor=");
        sb.append(this.mEffectColor);
        sb.append(", mGradientColor=");
        sb.append(Arrays.toString(this.mGradientColor));
        sb.append(", mLineColor=");
        sb.append(this.mLineColor);
        sb.append('}');
        return sb.toString();
    }
}
