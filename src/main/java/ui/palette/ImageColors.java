/*
 * A ColorSource whose colors are constants. The main color has one fixed value and every other
 * color getter returns one shared value. The image is a field that must be set before getImage is
 * called.
 */
package ui.palette;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import kotlin.jvm.internal.Intrinsics;

public class ImageColors extends ColorSource {

    @Override
    public int getMainColor() {
        return -1275397382;
    }

    @Override
    public int getAccentColor() {
        return -328966;
    }

    @Override
    public int getTextColor() {
        return -328966;
    }


    public RoundedBitmapDrawable image;

    @Override
    public void setImage(RoundedBitmapDrawable image) {
        // Null is rejected through Kotlin's parameter check before the field is touched.
        if (image == null) {
            Intrinsics.checkParameterIsNotNull(image, "image");
            throw null;
        } else {
            this.image = image;
        }
    }

    @Override
    public RoundedBitmapDrawable getImage() {
        // Throws when no image has been set. PalettePicker assigns the field directly rather than
        // through setImage.
        if (this.image == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return this.image;
    }

    /**
     * source color pair
     */
    public int[] colorPair = new int[2];

    /**
     * Icons, menus and buttons over the palette all take the fixed light tint.
     */
    @Override
    public int getIconColor() {
        return -328966;
    }

    @Override
    public int getMenuColor() {
        return -328966;
    }

    @Override
    public int getButtonColor() {
        return -328966;
    }
}
