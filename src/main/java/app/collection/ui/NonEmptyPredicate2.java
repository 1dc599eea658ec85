/*
 * Rx predicate, shared through a static instance, that passes a list only when it has at least one
 * element; the input must be a List.
 */
package app.collection.ui;

import java.util.Collection;
import java.util.List;

public final class NonEmptyPredicate2<T> implements io.reactivex.functions.Predicate {
    public static final NonEmptyPredicate2 instance = new NonEmptyPredicate2<>();

    @Override
    public boolean test(Object value) {
        Collection items = (List) value;
        return !items.isEmpty();
    }

}
