package app.export.encode;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the dimen resource ids that this package's code reads, from the generated R.
 */
public final class DimenRes {
    public static final int space_medium = R.dimen.space_medium;
}
