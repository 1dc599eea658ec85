package com.livemessage.app.purchase;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class LayoutResources {
    public static final int activity_purchase = R.layout.activity_purchase;
}
