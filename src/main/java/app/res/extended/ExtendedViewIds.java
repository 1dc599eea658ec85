package app.res.extended;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class ExtendedViewIds {
    public static final int ivIcon = R.id.ivIcon;
    public static final int rvProducts = R.id.rvProducts;
    public static final int tvName = R.id.tvName;
    public static final int tvRestore = R.id.tvRestore;
}
