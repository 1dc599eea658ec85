/*
 * Consumer that forwards each emitted Boolean to the view's setRefreshing; the view is fetched
 * from the presenter on every emission, and a null value fails the check before the view is
 * called.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the refreshing state to the view.
 */
 public final class ToggleSelectConsumer<T> implements Consumer<Boolean> {
    public final CollectionPresenter presenter;
    public ToggleSelectConsumer(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }
    public final void accept(Boolean it) {
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        view.setRefreshing(it);
    }
}
