package app.restore.view;

import androidx.recyclerview.widget.RecyclerView;

import app.res.extended.ExtendedViewIds;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

import h.b.b.j_2;

/**
 * No-argument function that returns the screen's product list view. findViewById yields null if
 * the activity's layout has no rvProducts.
 */
public final class RecyclerViewProvider extends j_2 implements h.b.a.a_2 {
    public final RestorePurchaseActivity activity;

    public RecyclerViewProvider(RestorePurchaseActivity restorePurchaseActivity) {
        super(0);
        this.activity = restorePurchaseActivity;
    }

    @Override
    public Object a() {
        return (RecyclerView) this.activity.findViewById(ExtendedViewIds.rvProducts);
    }
}
