/*
 * Callable that reloads the selected items through getSelectedItems and reports whether their
 * count differs from the count of the list stored in itemsSubject.
 */
package app.collection.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tells whether the reloaded items differ in count from the current items.
 */
 public final class SizeChangedCallable<V> implements Callable<Boolean> {
    public final CollectionPresenter presenter;
    public SizeChangedCallable(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final Boolean call() {
        int sizeAfter = CollectionPresenter.getSelectedItems(this.presenter).size();
        List items = this.presenter.itemsSubject.getValue();
        if (items == null) {
            // Throws NullPointerException when itemsSubject holds no list yet.
            Intrinsics.throwNpe();
        }
        int sizeBefore = items.size();
        boolean changed = true;
        // Only counts are compared: 5 stored and 4 reloaded gives true, while two different lists
        // of the same size give false.
        if (sizeAfter == sizeBefore) {
            changed = false;
        }
        return Boolean.valueOf(changed);
    }
}
