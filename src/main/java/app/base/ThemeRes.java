package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the style resource ids that this package's code reads, from the generated R.
 */
public final class ThemeRes {
    public static final int BottomSheetDialog = R.style.BottomSheetDialog;
}
