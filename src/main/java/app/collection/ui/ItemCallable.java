/*
 * Returns the first of the presenter's selected items when called, so the selection is read late,
 * not when the callable is built.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.Callable;

public final class ItemCallable<V> implements Callable {
    public final CollectionPresenter this$0;

    public ItemCallable(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object call() {
        // first throws NoSuchElementException when nothing is selected.
        return (CollectionItemViewModel) CollectionsKt.first(CollectionPresenter.access$getSelectedItems(this.this$0));
    }
}
