/*
 * RxJava mapper that keeps only the purchases whose status is PurchasedSuccessfully, returning a
 * new list and leaving the input list untouched.
 */
package app.purchase.db;

import app.model.PurchaseEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PurchasedOnlyFilter<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final PurchasedOnlyFilter INSTANCE = new PurchasedOnlyFilter<>();

    @Override
    public Object apply(Object o) {
        List<PurchaseEntity> it = (List<PurchaseEntity>) o;
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }
        Iterable<PurchaseEntity> purchases = it;
        Collection destination = new ArrayList();
        // Order is kept: for statuses [PurchasedSuccessfully, another state,
        // PurchasedSuccessfully] the result holds the first and third entities, and an empty input
        // gives an empty list.
        for (PurchaseEntity element : purchases) {
            if (element.getStatus() == com.anjlab.android.iab.v3.PurchaseState.PurchasedSuccessfully) {
                destination.add(element);
            }
        }
        return (List) destination;
    }
}
