/*
 * Holds one of three image forms: solid colors, a single bitmap, or animation frames with a frame
 * delay. The type field records which constructor ran, and the fields for the other forms stay
 * null or 0.
 */
package app.model2;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

public class ImageSource {
    /**
     * Each constructor overwrites -1, so it remains only if the public field is reset.
     */
    public int type = -1;    // type 0 = Color, 1 = Bitmap, 2 = Animated Bitmap
    public List<Bitmap> animatedBitmaps;
    public Bitmap bitmap;
    public int[] colors;
    public int frameDelay;

    public ImageSource(final Bitmap bitmap) {
        this.bitmap = bitmap;
        type = 1;
    }

    public ImageSource(final List<Bitmap> animatedBitmaps, int frameDelay) {
        this.animatedBitmaps = animatedBitmaps;
        this.frameDelay = frameDelay;
        type = 2;
    }

    public ImageSource(final int[] color) {
        this.colors = color;
        type = 0;
    }


    @Override
    public String toString() {
        // Bitmaps are reported only as present or absent, never by content.
        String res = "type=" + type + ", color = " + (colors != null ? Arrays.toString(colors) : "null")
                + "bitmap = " + (bitmap == null ? "not exist" : "exist")
                + "animated Bitmaps = " + (animatedBitmaps == null ? "not exist" : "exist");
        return res;
    }
}
