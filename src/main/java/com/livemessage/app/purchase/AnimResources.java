package com.livemessage.app.purchase;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the anim resource ids that this package's code reads, from the generated R.
 */
public final class AnimResources {
    public static final int slide_in = R.anim.slide_in;
    public static final int slide_out = R.anim.slide_out;
}
