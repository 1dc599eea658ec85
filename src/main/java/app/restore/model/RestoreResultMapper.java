package app.restore.model;

import app.export.error.ExportMessageException;
import app.model.PurchaseEntity;
import app.model.RestoreResult;

import e.b.o_2;

import h.b.b.i_2;

/**
 * Maps a billing query result to a purchase lookup. A result with content looks up the stored
 * purchase by that id. A result without content becomes an error.
 */
public final class RestoreResultMapper<T, R> implements e.b.d.d_2 {
    public final RestoreRequestFunction requestFunction;

    public RestoreResultMapper(RestoreRequestFunction restoreRequestFunction) {
        this.requestFunction = restoreRequestFunction;
    }

    @Override
    public Object apply(Object o) {
        RestoreResult restoreResult = (RestoreResult) o;
        if (restoreResult != null) {
            o_2<PurchaseEntity> purchaseByProductId;
            if (restoreResult.content != null) {
                purchaseByProductId = RestorePurchaseViewModel.repositoryOf(this.requestFunction.viewModel).getPurchaseByProductId(restoreResult.content);
            } else {
                // This message reaches the user through ErrorMessageConsumer, which shows
                // getMessage().
                purchaseByProductId = o_2.a(new ExportMessageException("No previous purchase"));
                i_2.a(purchaseByProductId, "Single.error(RestorePurc\u2026(\"No previous purchase\"))");
            }
            return purchaseByProductId;
        }
        i_2.a("it");
        throw null;
    }
}
