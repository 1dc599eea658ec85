package com.example.app.common;

import com.gartenex.livemessage.R;

/**
 * Holder: the styleable attributes this package's code reads, from the generated R.
 */
public final class StyleableRes {
    public static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
    public static final int AspectRatioImageView_aspectRatio = R.styleable.AspectRatioImageView_aspectRatio;
    public static final int AspectRatioImageView_dominantMeasurement = R.styleable.AspectRatioImageView_dominantMeasurement;

    private StyleableRes() {
    }
}
