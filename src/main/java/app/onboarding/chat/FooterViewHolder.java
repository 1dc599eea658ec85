package app.onboarding.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IdRes;
import app.onboarding.LayoutRes;
import h.b.a.c_2;
import h.b.b.i_2;
import h.j_2;

/**
 * ViewHolder that provides this footer view
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final TextView getStartedButton;
    /**
     * The constructor leaves this null; while it is null, footer clicks do nothing.
     */
    public c_2<? super View, ? super Integer, j_2> callback;

    public FooterViewHolder(View view) {
        super(view);
        if (view == null) {
            i_2.a("view");
            throw null;
        }
        View findViewById = view.findViewById(IdRes.tvGetStarted);
        TextView getStartedButton = (TextView) findViewById;
        // The listener passes the whole item view to the callback, not the button.
        getStartedButton.setOnClickListener(new FooterClickListener(this, view));
        this.getStartedButton = getStartedButton;
    }

    public static final c_2 getCallback(FooterViewHolder ownerViewHolder) {
        return ownerViewHolder.callback;
    }

    public static final FooterViewHolder create(ViewGroup viewGroup) {
        if (viewGroup == null) {
            i_2.a("parent");
            throw null;
        }
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_onboarding_footer, viewGroup, false);
        i_2.a(inflate, "view");
        return new FooterViewHolder(inflate);
    }
}
