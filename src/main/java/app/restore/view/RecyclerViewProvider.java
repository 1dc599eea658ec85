/*
 * Zero-argument Kotlin lambda that looks up the restore activity's product RecyclerView by id each
 * time it is invoked, so it should run only after the activity's layout is set.
 */
package app.restore.view;

import androidx.recyclerview.widget.RecyclerView;

import app.res.extended.ExtendedViewIds;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

import kotlin.jvm.internal.Lambda;

public final class RecyclerViewProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final RestorePurchaseActivity activity;

    public RecyclerViewProvider(RestorePurchaseActivity restorePurchaseActivity) {
        super(0);
        this.activity = restorePurchaseActivity;
    }

    @Override
    public Object invoke() {
        return (RecyclerView) this.activity.findViewById(ExtendedViewIds.rvProducts);
    }
}
