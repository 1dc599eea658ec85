/*
 * Takes the loaded list at the end of loadItems and stores it in the presenter's itemsSubject
 * before giving it to the view, so click handlers that read the subject see the list on screen.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import java.util.List;

public final class ItemsConsumer2<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter presenter;

    public ItemsConsumer2(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        List items = (List) value;
        this.presenter.itemsSubject.onNext(items);
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        view.showItems(items);
    }
}
