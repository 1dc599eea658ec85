/*
 * FrameLayout kept square by measuring with the width spec in both directions, so the height
 * always follows the width. The three constructors mirror the standard View constructors. Each
 * rejects a null context, and the two that take attributes also reject a null attribute set,
 * through the Kotlin null check.
 */
package com.gartenex.livemessage.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * FrameLayout that will have square sides.
 *
 */
public final class SquaredFrameLayout extends FrameLayout {

    public SquaredFrameLayout(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }

    public SquaredFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // A null AttributeSet throws here, so code that creates the view without attributes must
        // use the one-argument constructor.
        if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        }
    }

    public SquaredFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        }
    }

    /**
     * The height spec is ignored. For example, a width spec of exactly 300px with a height spec of
     * exactly 500px measures to 300 by 300.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is used for both sides to keep the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
