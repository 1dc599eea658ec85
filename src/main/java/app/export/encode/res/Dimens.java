package app.export.encode.res;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the dimen resource ids that this package's code reads, from the generated R.
 */
public final class Dimens {
    public static final int collection_grid_view_space = R.dimen.collection_grid_view_space;
}
