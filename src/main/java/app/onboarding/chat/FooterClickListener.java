package app.onboarding.chat;

import android.view.View;

import h.b.a.c_2;
import h.j_2;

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
        // The callback is read at click time, so one set after construction still works; with none
        // set, the click does nothing.
        c_2 itemAction = FooterViewHolder.getCallback(this.holder);
        if (itemAction != null) {
            j_2 unit = (j_2) itemAction.a(this.view, this.holder.c());
        }
    }

    public final View view;
}
