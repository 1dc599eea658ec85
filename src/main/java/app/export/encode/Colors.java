package app.export.encode;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the color resource ids that this package's code reads, from the generated R.
 */
public final class Colors {
    public static final int color_holder_1 = R.color.color_holder_1;
    public static final int color_holder_2 = R.color.color_holder_2;
    public static final int color_holder_3 = R.color.color_holder_3;
    public static final int color_holder_4 = R.color.color_holder_4;
    public static final int color_holder_5 = R.color.color_holder_5;
}
