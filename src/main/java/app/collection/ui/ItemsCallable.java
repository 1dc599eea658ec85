/*
 * Defers reading the presenter's selected items until the callable runs.
 */
package app.collection.ui;

import java.util.concurrent.Callable;

public final class ItemsCallable<V> implements Callable {
    public final CollectionPresenter this$0;

    public ItemsCallable(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object call() {
        // Returns whatever list the presenter yields at call time, including an empty one.
        return CollectionPresenter.access$getSelectedItems(this.this$0);
    }
}
