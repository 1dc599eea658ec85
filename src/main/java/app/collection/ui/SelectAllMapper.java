/*
 * Maps a Boolean to a new list that holds a copy of each item in itemsSubject, in the same order,
 * with that Boolean passed into copy$default; the stored list itself is not replaced here.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies every current item with the given selected state.
 */
public final class SelectAllMapper<T, R> implements Function<Boolean, List<CollectionItemViewModel>> {
    public final CollectionPresenter presenter;
    public SelectAllMapper(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final List<CollectionItemViewModel> apply(Boolean selected) {
        Intrinsics.checkParameterIsNotNull(selected, "it");
        boolean booleanValue = selected;
        List items = this.presenter.itemsSubject.getValue();
        if (items == null) {
            // Throws NullPointerException if no list has been stored yet.
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(items, "itemsSubject.value!!");
        Iterable iterable = items;
        // Presizes the result to the item count, or to 10 when the value is not a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            CollectionItemViewModel item = (CollectionItemViewModel) element;
            // Each copy receives booleanValue, with the fixed mask 59, so 3 stored items with true
            // give 3 copies.
            destination.add(CollectionItemViewModel.copy$default(item, null, null, booleanValue, null, null, 0, 59));
        }
        return (List) destination;
    }
}
