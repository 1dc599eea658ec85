/*
 * Callable that returns the presenter's selected items through
 * CollectionPresenter.getSelectedItems each time it runs, so the lookup waits until the call
 * rather than happening at construction.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the presenter's selected items.
 */
public final class ItemsLoader<V> implements Callable<List<? extends CollectionItemViewModel>> {
    public final CollectionPresenter presenter;
    public ItemsLoader(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final List<CollectionItemViewModel> call() {
        return CollectionPresenter.getSelectedItems(this.presenter);
    }
}
