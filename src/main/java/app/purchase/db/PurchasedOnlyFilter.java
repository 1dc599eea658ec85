package app.purchase.db;

import app.model.PurchaseEntity;

import h.b.b.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps only entities whose status is PurchasedSuccessfully, in input order. It returns a new list
 * and leaves the input unchanged; an empty input gives an empty list.
 */
public final class PurchasedOnlyFilter<T, R> implements e.b.d.d_2<T, R> {
    public static final PurchasedOnlyFilter INSTANCE = new PurchasedOnlyFilter<>();

    @Override
    public Object apply(Object o) {
        List<PurchaseEntity> it = (List<PurchaseEntity>) o;
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        Iterable<PurchaseEntity> purchases = it;
        Collection destination = new ArrayList();
        for (PurchaseEntity element : purchases) {
            if (element.getStatus() == c.c.a.a.a.i_2.PurchasedSuccessfully) {
                destination.add(element);
            }
        }
        return (List) destination;
    }
}
