package app.res.extended;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class ViewIds {
    public static final int fragmentContainer = R.id.fragmentContainer;
}
