package app.purchase.ui;

import android.view.View;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

/**
* A basic {@link View.OnClickListener} which will finish the given [activity] when clicked.
*/
public final class FinishClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public FinishClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the held activity on any click; the clicked view is not used.
     */
    public final void onClick(View view) {
        this.activity.finish();
    }
}
