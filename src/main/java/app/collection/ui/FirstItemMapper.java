/*
 * Maps an emitted list of items to its first element; the list must not be empty, since
 * CollectionsKt.first throws NoSuchElementException on an empty list.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Maps a list to its first item.
 */
public final class FirstItemMapper<T, R> implements Function<List<CollectionItemViewModel>, CollectionItemViewModel> {
    public static final FirstItemMapper instance = new FirstItemMapper();
    public FirstItemMapper() {}

    public final CollectionItemViewModel apply(List<CollectionItemViewModel> it) {
        // A null list fails here, before first is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (CollectionItemViewModel) CollectionsKt.first((List) it);
    }
}
