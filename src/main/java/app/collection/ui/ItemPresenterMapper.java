/*
 * Maps each item to the Boolean that the presenter's isSupportedMimeType returns for the item's
 * thumbnailPath, turning a stream of items into a stream of support checks; the presenter is fixed
 * at construction.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps an item to the presenter's check of its thumbnail path.
 */
 public final class ItemPresenterMapper<T, R> implements Function<CollectionItemViewModel, Boolean> {
    public final CollectionPresenter presenter;
    public ItemPresenterMapper(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }
    public final Boolean apply(CollectionItemViewModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return this.presenter.isSupportedMimeType(it.thumbnailPath);
    }
}
