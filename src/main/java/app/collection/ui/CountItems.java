/*
 * Counts the selected items in an emitted list by filtering a lazy sequence of it with the shared
 * ItemKeySelector and counting the matches.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import java.util.List;

/**
 * Counts the selected items of a list.
 */
public final class CountItems<T, R> implements Function<T, R> {
    public static final CountItems instance = new CountItems<>();
    public CountItems() {}

    @Override
    public Object apply(Object o) {
        List<CollectionItemViewModel> it = (List<CollectionItemViewModel>) o;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // For three items of which two are selected the result is 2, and an empty list gives 0.
        return SequencesKt.count(SequencesKt.filter(CollectionsKt.asSequence(it), ItemKeySelector.instance));
    }
}
