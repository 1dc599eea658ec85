/*
 * Consumer that unboxes each emitted Integer and passes it to the view's setSelectedCount as is,
 * so a count of 2 calls setSelectedCount(2); a null value fails the check before unboxing.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the selected item count to the view.
 */
public final class SelectionIndexConsumer<T> implements Consumer<Integer> {
    public final CollectionPresenter presenter;
    public SelectionIndexConsumer(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final void accept(Integer it) {
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        view.setSelectedCount(it.intValue());
    }
}
