package app.restore.view;

import android.view.View;

import app.rx.RxSchedulers;

import app.restore.model.ErrorMessageConsumer;
import app.restore.model.PurchaseRestoredConsumer;
import app.restore.model.RestorePurchaseViewModel;
import app.restore.model.RestoreRequestFunction;

import b.v.Q;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a row's restore button, called with the view and the row position. It takes
 * the product id at that position from the presenter's stored rows, then asks billing to restore
 * purchases. RestoreRequestFunction and RestoreResultMapper then query and save that product, and
 * the outcome goes to PurchaseRestoredConsumer or ErrorMessageConsumer.
 */
public final class RestoreClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RestorePurchaseActivity activity;

    public RestoreClickHandler(RestorePurchaseActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        View view = (View) o;
        int i = ((Number) o1).intValue();
        if (view != null) {
            RestorePurchaseViewModel presenter = activity.getPresenter();
            // The position indexes presenter.products, which ProductListConsumer fills from the
            // same list the adapter shows.
            String productId = presenter.products.get(i).productId;
            io.reactivex.disposables.CompositeDisposable disposables = presenter.disposables;
            // Work runs on the io scheduler, and the success and error handlers run on the main
            // thread because they touch the view and navigation.
            io.reactivex.disposables.Disposable disposable = presenter.billingManager.restorePurchases().flatMap(new RestoreRequestFunction(presenter, productId)).subscribeOn(((RxSchedulers) presenter.threadScheduler).io()).observeOn(((RxSchedulers) presenter.threadScheduler).mainThread()).subscribe(new PurchaseRestoredConsumer(presenter), new ErrorMessageConsumer(presenter));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "billingManager.requestRe\u2026ssage)\n                })");
            Q.a(disposables, disposable);
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
        throw null;
    }
}
