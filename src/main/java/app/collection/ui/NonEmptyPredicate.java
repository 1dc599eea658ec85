/*
 * Stateless filter, shared through the single instance, that passes a list only when it has at
 * least one element.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Passes non-empty lists only.
 */
public final class NonEmptyPredicate<T> implements Predicate<List<CollectionItemViewModel>> {
    public static final NonEmptyPredicate instance = new NonEmptyPredicate();
    public NonEmptyPredicate() {}

    public final boolean test(List<CollectionItemViewModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // XOR with true negates isEmpty, so an empty list gives false and a one-item list gives
        // true.
        return it.isEmpty() ^ true;
    }
}
