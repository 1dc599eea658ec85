package com.livemessage.app.purchase.view.presenter;

import android.widget.Toast;

import app.purchase.presenter.PurchasePresenter;

/**
 * A purchase that could not be saved or shown: logged, and its message shown as a toast on the
 * purchase screen.
 */
public final class PurchaseErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final PurchasePresenter presenter;

    public PurchaseErrorConsumer(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
        Toast.makeText(this.presenter.navigator.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
