package com.livemessage.app.purchase.view.presenter;

import app.purchase.presenter.PurchasePresenter;

/**
 * Runs when the billing manager's purchase notifications end, which happens only when the stream
 * itself completes; each purchase is handled by PurchaseCompletableMapper.
 */
public final class PurchaseCompleteAction implements io.reactivex.functions.Action {
    public final PurchasePresenter presenter;

    public PurchaseCompleteAction(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        timber.log.Timber.d("purchase notifications completed", new Object[0]);
    }
}
