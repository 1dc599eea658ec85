/*
 * Image view clipped to the outline that OutlineUtil supplies, so its content is cut to that
 * outline's shape instead of its rectangular bounds.
 */
package com.gartenex.livemessage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.files.OutlineUtil;

public final class CircularImageView extends AppCompatImageView {
    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        OutlineUtil outlineUtil = OutlineUtil.instance;
        this.setOutlineProvider(OutlineUtil.getOutlineProvider());
        this.setClipToOutline(true);
    }
}
