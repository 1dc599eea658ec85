package app.export.encode;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class LayoutRes {
    public static final int view_sticker_center = R.layout.view_sticker_center;
}
