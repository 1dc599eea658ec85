/*
 * Final stage of a restore request, run after the product query: it turns the billing result
 * either into a saved purchase or into an error. The saved PurchaseEntity flows on to
 * PurchaseRestoredConsumer, and the error flows to ErrorMessageConsumer.
 */
package app.restore.model;

import app.export.error.ExportMessageException;
import app.model.PurchaseEntity;
import app.model.RestoreResult;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a billing query result to a saved purchase. A result with content is stored as the
 * product's purchase. A result without content becomes an error.
 */
public final class RestoreResultMapper<T, R> implements io.reactivex.functions.Function {
    public final RestoreRequestFunction requestFunction;

    public RestoreResultMapper(RestoreRequestFunction restoreRequestFunction) {
        this.requestFunction = restoreRequestFunction;
    }

    @Override
    public Object apply(Object o) {
        RestoreResult restoreResult = (RestoreResult) o;
        if (restoreResult != null) {
            Single<PurchaseEntity> purchaseByProductId;
            // Content is the only signal of an earlier purchase; without it nothing is written to
            // the repository.
            if (restoreResult.content != null) {
                // The repository's save returns a Single of the stored PurchaseEntity, whose
                // productId drives navigation later.
                purchaseByProductId = RestorePurchaseViewModel.repositoryOf(this.requestFunction.viewModel).savePurchase(restoreResult.content);
            } else {
                purchaseByProductId = Single.error(new ExportMessageException("No previous purchase"));
                Intrinsics.checkExpressionValueIsNotNull(purchaseByProductId, "Single.error(RestorePurc\u2026(\"No previous purchase\"))");
            }
            return purchaseByProductId;
        }
        Intrinsics.checkParameterIsNotNull(restoreResult, "it");
        throw null;
    }
}
