/*
 * Routes taps on the footer button to whatever callback the holder has at that moment, passing the
 * row's view and its adapter position.
 */
package app.onboarding.chat;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Forwards clicks on the footer button to the holder's callback
 */
public final class FooterClickListener implements View.OnClickListener {

    public final FooterViewHolder holder;

    public FooterClickListener(FooterViewHolder ownerViewHolder, View view) {
        this.holder = ownerViewHolder;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one assigned after construction still takes
        // effect; with none set, the tap does nothing.
        Function2 itemAction = FooterViewHolder.getCallback(this.holder);
        if (itemAction != null) {
            Unit unit = (Unit) itemAction.invoke(this.view, this.holder.getAdapterPosition());
        }
    }

    public final View view;
}
