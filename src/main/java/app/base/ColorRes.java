package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the color resource ids that this package's code reads, from the generated R.
 */
public final class ColorRes {
    public static final int progress_bar_color_normal = R.color.progress_bar_color_normal;
}
