package app.res.extended;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the drawable resource ids that this package's code reads, from the generated R.
 */
public final class DrawableIds {
    public static final int ic_launcher_app = R.drawable.ic_launcher_app;
}
