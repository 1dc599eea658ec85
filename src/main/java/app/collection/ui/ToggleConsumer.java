/*
 * Consumer that forwards each emitted Boolean, unboxed, to the view's setLoading, so true and
 * false turn the loading state on and off; the view is fetched from the presenter on every call.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the loading state to the view.
 */
 public final class ToggleConsumer<T> implements Consumer<Boolean> {
    public final CollectionPresenter presenter;
    public ToggleConsumer(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }
    public final void accept(Boolean it) {
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        view.setLoading(it.booleanValue());
    }
}
