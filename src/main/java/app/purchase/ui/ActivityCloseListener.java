/*
 * Click listener that finishes the activity hosting the PurchaseSuccessFragment.
 */
package app.purchase.ui;

import android.app.Activity;
import android.view.View;

public final class ActivityCloseListener implements View.OnClickListener {
	public final PurchaseSuccessFragment fragment;

	public ActivityCloseListener(PurchaseSuccessFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		Activity activity = this.fragment.getActivity();

		// getActivity() is null once the fragment is detached, and then the click does nothing.
		if (activity != null) {
			activity.finish();
		}
	}
}
