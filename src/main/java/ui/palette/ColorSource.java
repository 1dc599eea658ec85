/*
 * Abstract source of a palette image plus six packed colors for drawing UI over it; ImageColors
 * extends it with fixed values.
 */
package ui.palette;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public abstract class ColorSource {
    // image source
    public abstract void setImage(RoundedBitmapDrawable image);
    public abstract RoundedBitmapDrawable getImage();

    public abstract int getMainColor();
    public abstract int getAccentColor();
    public abstract int getTextColor();
    public abstract int getIconColor();
    public abstract int getMenuColor();
    public abstract int getButtonColor();
}
