/*
 * Immutable holder for a context, a peek layout view and a peek view, all required; the
 * constructor checks them in that order, so the first null one is the name reported by the Kotlin
 * check.
 */
package app.onboarding.peek;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PeekLayoutConfig {
    public final Context context;
    public final View peekLayout;
    public final View peekView;

    public PeekLayoutConfig(Context context, View peekLayout, View peekView) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (peekLayout == null) {
            Intrinsics.checkParameterIsNotNull(peekLayout, "peekLayout");
            throw null;
        }
        if (peekView == null) {
            Intrinsics.checkParameterIsNotNull(peekView, "peekView");
            throw null;
        }
        this.context = context;
        this.peekLayout = peekLayout;
        this.peekView = peekView;
    }
}
