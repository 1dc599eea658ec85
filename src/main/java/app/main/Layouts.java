package app.main;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class Layouts {
    public static final int view_live_drawing = R.layout.view_live_drawing;
}
