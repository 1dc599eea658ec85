/*
 * Passes each Boolean from watchSelection's chain to the view's setSelectionMode; true means that
 * no selected item is a thumbnail asset, and a new value arrives with every itemsSubject emission.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

public final class SelectionModeConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter presenter;

    public SelectionModeConsumer(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {

        Boolean it = (Boolean) value;
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        view.setSelectionMode(it);
    }
}
