package ui.palette;

import b.h.c.a.b_2;

/**
 * Supplies an image plus main, accent and text colors as ints.
 */
public abstract class ColorSource {
    // image source
    public abstract void setImage(b_2 image);
    public abstract b_2 getImage();

    public abstract int getMainColor();
    public abstract int getAccentColor();
    public abstract int getTextColor();
}
