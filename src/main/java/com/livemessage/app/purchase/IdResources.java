package com.livemessage.app.purchase;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class IdResources {
    public static final int fragmentContainer = R.id.fragmentContainer;
}
