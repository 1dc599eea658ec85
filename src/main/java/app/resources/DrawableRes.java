package app.resources;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the drawable resource ids that this package's code reads, from the generated R.
 */
public final class DrawableRes {
    public static final int image_crop_button_layout_bg = R.drawable.image_crop_button_layout_bg;
}
