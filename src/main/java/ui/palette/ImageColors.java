package ui.palette;

import b.h.c.a.b_2;

import kotlin.jvm.internal.Intrinsics;

public class ImageColors extends ColorSource {

    /**
     * Colors are fixed and do not depend on the image.
     */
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


    public b_2 image;

    @Override
    public void setImage(b_2 image) {
        // A null image is never stored; this path always ends in a throw.
        if (image == null) {
            Intrinsics.a("image");
            throw null;
        } else {
            this.image = image;
        }
    }

    @Override
    public b_2 getImage() {
        // Reading before an image is set throws instead of returning null.
        if (this.image == null) {
            Intrinsics.a();
            throw null;
        }
        return this.image;
    }

    /**
     * source color pair
     */
    public int[] colorPair = new int[2];
}
