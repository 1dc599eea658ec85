package app.res.extended;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class ExtendedLayoutIds {
    public static final int item_product = R.layout.item_product;
}
