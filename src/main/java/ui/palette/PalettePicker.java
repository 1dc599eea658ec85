package ui.palette;

import android.content.Context;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import b.v.Q;

import app.files.ColorPalettes;

import kotlin.jvm.internal.Intrinsics;

public final class PalettePicker {
    public ColorSource palette;

    /*
     * Create a new ColorSource instance for the given palette index.
     * The new instance becomes the current palette.
     * */
    public final ColorSource createPalette(Context context, int categoryIdx) {

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        return createPaletteColor(context, categoryIdx);
    }


    /*
     * Create a new ImageColors instance for the color pair at the given index.
     * The new instance becomes the current palette.
     * */
    private ColorSource createPaletteColor(Context context, int categoryIdx) {
        ImageColors colorPalette = new ImageColors();

        // create the image for this pair of colors
        RoundedBitmapDrawable image;
        // Index 12 passes false as the last argument, and all others pass true.
        if (categoryIdx == 12) { // special palette position
            image = Q.a(context, ColorPalettes.pairPalettes[categoryIdx][0], ColorPalettes.pairPalettes[categoryIdx][1], false);
            Intrinsics.checkExpressionValueIsNotNull(image, "ImageUtils\n             …T_COLOR[index][1], false)");
        } else {
            image = Q.a(context, ColorPalettes.pairPalettes[categoryIdx][0], ColorPalettes.pairPalettes[categoryIdx][1], true);
            Intrinsics.checkExpressionValueIsNotNull(image, "ImageUtils.createColorBa…NT_COLOR[index][1], true)");
        }

        colorPalette.image = image;

        // Keeps the two source colors next to the generated image.
        colorPalette.colorPair = new int[] {
                ColorPalettes.pairPalettes[categoryIdx][0],
                ColorPalettes.pairPalettes[categoryIdx][1] };

        // Each call replaces the current palette, even for the same index.
        this.palette = colorPalette;
        return colorPalette;
    }
}
