package unnamed;

import android.view.View;

import app.purchase.ui.PurchaseFragment;

/**
 * The click listeners of PurchaseFragment's two buttons, told apart by id: 0 Upgrade starts the
 * store's purchase flow for the fragment's product, 1 Cancel closes the purchase screen.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public PurchaseClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                PurchaseFragment fragment = (PurchaseFragment) this.target;
                // The result comes back through PurchaseActivity.onActivityResult to the billing
                // manager, which publishes a completed purchase.
                fragment.presenter.billingManager.purchase(PurchaseFragment.getProductId(fragment));
                return;
            }
            case 1: {
                androidx.fragment.app.FragmentActivity activity = ((PurchaseFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default:
                throw null;
        }
    }
}
