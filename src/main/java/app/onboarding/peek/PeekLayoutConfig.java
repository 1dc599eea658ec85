package app.onboarding.peek;

import android.content.Context;
import android.view.View;

import h.b.b.i_2;

/**
 * Holds the context and both views for a peek popup. All three are required; any null ends in an
 * exception before a field is set.
 */
public final class PeekLayoutConfig {
    public final Context context;
    public final View peekLayout;
    public final View peekView;

    public PeekLayoutConfig(Context context, View peekLayout, View peekView) {
        if (context == null) {
            i_2.a("context");
            throw null;
        }
        if (peekLayout == null) {
            i_2.a("peekLayout");
            throw null;
        }
        if (peekView == null) {
            i_2.a("peekView");
            throw null;
        }
        this.context = context;
        this.peekLayout = peekLayout;
        this.peekView = peekView;
    }
}
