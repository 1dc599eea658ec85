/*
 * Rx error consumer that shows the Throwable's message in a Toast of duration 0
 * (Toast.LENGTH_SHORT). It uses the context of the presenter's attached view, which must be a
 * PurchaseFragment or the cast throws ClassCastException.
 */
package app.purchase.presenter;

import android.widget.Toast;

import app.purchase.ui.PurchaseFragment;

public final class PurchaseErrorToast<T> implements io.reactivex.functions.Consumer {

    public final PurchasePresenter presenter;

    public PurchaseErrorToast(PurchasePresenter purchasePresenter) {
        this.presenter = purchasePresenter;
    }

    @Override
    public void accept(Object object) {
        Throwable th = (Throwable) object;
        Toast.makeText(((PurchaseFragment) this.presenter.requireView()).getContext(), th.getMessage(), ((short) 0)).show();
    }
}
