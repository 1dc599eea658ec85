package app.restore.model;

import app.export.error.ExportMessageException;

import e.b.o_2;

import h.b.b.i_2;

/**
 * Next step after restorePurchases. If it reports true, the clicked product is queried. If it
 * reports false, the flow becomes an error with this fixed message. RestoreResultMapper reads the
 * view model through this object.
 */
public final class RestoreRequestFunction<T, R> implements e.b.d.d_2 {
    public final RestorePurchaseViewModel viewModel;
    public final String productId;

    public RestoreRequestFunction(RestorePurchaseViewModel restorePurchaseViewModel, String str) {
        this.viewModel = restorePurchaseViewModel;
        this.productId = str;
    }

    @Override
    public Object apply(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            o_2 single;
            boolean booleanValue = bool.booleanValue();
            if (booleanValue) {
                single = this.viewModel.billingManager.queryProduct(this.productId).a(new RestoreResultMapper<>(this));
            } else {
                single = o_2.a(new ExportMessageException("Restore purchase error"));
            }
            return single;
        }
        i_2.a("it");
        throw null;
    }
}
