/*
 * When called, reads the presenter's current items and returns a one-element list holding the item
 * at the stored index, so the list is read at call time, not at construction.
 */
package app.collection.ui;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Wraps the item at the given index of the current items.
 */
 public final class ItemAtCallable<V> implements Callable {
    public final int index;
    public final CollectionPresenter presenter;

     public ItemAtCallable(CollectionPresenter collectionPresenter, int i) {
        this.presenter = collectionPresenter;
        this.index = i;
    }

    public final Object call() {
        List items = this.presenter.itemsSubject.getValue();
        if (items == null) {
            // Throws NullPointerException when itemsSubject holds no list yet.
            Intrinsics.throwNpe();
        }
        // An index outside the current list throws from get.
        return CollectionsKt.listOf(items.get(this.index));
    }
}
