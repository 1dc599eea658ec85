package app.main;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the string resource ids that this package's code reads, from the generated R.
 */
public final class Strings {
    public static final int app_name = R.string.app_name;
    public static final int tap_back_button_again_to_close = R.string.tap_back_button_again_to_close;
}
