/*
 * Consumer that stores each emitted list in the presenter's itemsSubject and then hands the same
 * list to the view's showItems.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;
import app.collection.view.CollectionView2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Stores the emitted items and shows them.
 */
 public final class ItemsSetConsumer<T> implements Consumer<List<CollectionItemViewModel>> {
    public final CollectionPresenter presenter;
    public ItemsSetConsumer(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }
    public final void accept(List<CollectionItemViewModel> it) {
        // Storing first means readers of itemsSubject, such as SelectAllMapper or
        // ItemsSizeConsumer, see this list by the time the view shows it.
        this.presenter.itemsSubject.onNext(it);
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        view.showItems(it);
    }
}
