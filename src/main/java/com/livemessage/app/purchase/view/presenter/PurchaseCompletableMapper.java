package com.livemessage.app.purchase.view.presenter;

import com.anjlab.android.iab.v3.TransactionDetails;

import app.model.PurchaseEntity;
import app.purchase.presenter.ProductPriceMapper;
import app.purchase.presenter.PurchasePresenter;
import app.purchase.presenter.PurchaseSaveConsumer;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Handles one purchase the billing manager reports: saves it through the presenter's repository
 * (off the main thread, as Room requires) and then shows the purchase receipt on the main thread.
 */
public final class PurchaseCompletableMapper implements io.reactivex.functions.Function<TransactionDetails, Completable> {
    public final PurchasePresenter presenter;

    public PurchaseCompletableMapper(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Completable apply(TransactionDetails details) {
        Single<PurchaseEntity> saved = (Single<PurchaseEntity>) new ProductPriceMapper(this.presenter).apply(details);
        return saved.subscribeOn(this.presenter.threadScheduler.io())
                .observeOn(this.presenter.threadScheduler.mainThread())
                .doOnSuccess(new PurchaseSaveConsumer(this.presenter))
                .ignoreElement();
    }
}
