/*
 * Inflates the onboarding footer row and wires its Get Started button to a callback that the
 * adapter can assign later. create() inflates the layout without attaching it to the parent, as
 * RecyclerView expects. The constructor installs a FooterClickListener that looks up the callback
 * anew on every click.
 */
package app.onboarding.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IdRes;
import app.onboarding.LayoutRes;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * ViewHolder that provides this footer view
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final TextView getStartedButton;
    /**
     * Null until the adapter sets it, and taps are ignored meanwhile. It receives the item view
     * and the adapter position.
     */
    public Function2<? super View, ? super Integer, Unit> callback;

    public FooterViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // The footer layout must contain tvGetStarted as a TextView, or the cast or the listener
        // call below fails.
        View findViewById = view.findViewById(IdRes.tvGetStarted);
        TextView getStartedButton = (TextView) findViewById;
        getStartedButton.setOnClickListener(new FooterClickListener(this, view));
        this.getStartedButton = getStartedButton;
    }

    /**
     * Static accessor through which FooterClickListener reads the current callback.
     */
    public static final Function2 getCallback(FooterViewHolder ownerViewHolder) {
        return ownerViewHolder.callback;
    }

    public static final FooterViewHolder create(ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            throw null;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_onboarding_footer, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new FooterViewHolder(inflate);
    }
}
