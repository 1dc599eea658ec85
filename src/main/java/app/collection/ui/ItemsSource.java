/*
 * Ignores what the emitted list contains and returns a fresh result of
 * CollectionPresenter.getSelectedItems, so each upstream emission only triggers a re-read of the
 * selection; a null list still fails the parameter check.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Replaces any emitted list with the presenter's selected items.
 */
public final class ItemsSource<T, R> implements Function<List<CollectionItemViewModel>, List<CollectionItemViewModel>> {
    public final CollectionPresenter presenter;
    public ItemsSource(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final List<CollectionItemViewModel> apply(List<CollectionItemViewModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionPresenter.getSelectedItems(this.presenter);
    }
}
