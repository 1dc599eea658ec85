package app.restore.view;

import android.view.View;

import app.rx.RxSchedulers;

import app.restore.model.ErrorMessageConsumer;
import app.restore.model.PurchaseRestoredConsumer;
import app.restore.model.RestorePurchaseViewModel;
import app.restore.model.RestoreRequestFunction;

import b.v.Q;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

import h.b.b.i_2;

/**
 * Click listener for the restore button. It takes the clicked row's product id from the
 * presenter's stored list, asks billing to restore purchases, then continues with
 * RestoreRequestFunction.
 */
public final class RestoreClickHandler extends h.b.b.j_2 implements h.b.a.c_2 {
    public final RestorePurchaseActivity activity;

    public RestoreClickHandler(RestorePurchaseActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object a(Object o, Object o1) {
        View view = (View) o;
        int i = ((Number) o1).intValue();
        if (view != null) {
            RestorePurchaseViewModel presenter = activity.getPresenter();
            // The position must be a valid index into presenter.products, which holds the rows
            // ProductListConsumer last showed.
            String productId = presenter.products.get(i).productId;
            e.b.b.a_2 disposables = presenter.disposables;
            // Runs on the io scheduler and handles the outcome on the main thread. Success reloads
            // and navigates, and failure shows the error's message.
            e.b.b.b_2 disposable = presenter.billingManager.restorePurchases().a(new RestoreRequestFunction(presenter, productId)).b(((RxSchedulers) presenter.threadScheduler).io()).a(((RxSchedulers) presenter.threadScheduler).mainThread()).a(new PurchaseRestoredConsumer(presenter), new ErrorMessageConsumer(presenter));
            i_2.a(disposable, "billingManager.requestRe\u2026ssage)\n                })");
            Q.a(disposables, disposable);
            return h.j_2.a;
        }
        i_2.a("<anonymous parameter 0>");
        throw null;
    }
}
