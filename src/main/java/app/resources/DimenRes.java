package app.resources;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the dimen resource ids that this package's code reads, from the generated R.
 */
public final class DimenRes {
    public static final int image_crop_view_button_layout_height = R.dimen.image_crop_view_button_layout_height;
    public static final int image_crop_view_grid_line_stroke_width = R.dimen.image_crop_view_grid_line_stroke_width;
}
