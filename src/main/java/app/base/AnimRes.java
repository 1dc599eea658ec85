package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the anim resource ids that this package's code reads, from the generated R.
 */
public final class AnimRes {
    public static final int livedrawing_start = R.anim.livedrawing_start;
    public static final int livedrawing_stop = R.anim.livedrawing_stop;
    public static final int picker_dialog_show = R.anim.picker_dialog_show;
    public static final int picker_item_click = R.anim.picker_item_click;
}
