/*
 * Maps an emitted item list to the Single of files that CollectionPresenter.collectFilesOf builds
 * for the bound presenter, so the file list arrives only when that Single is subscribed and
 * succeeds.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Maps a list through the presenter's collectFilesOf.
 */
public final class ItemsRemapper<T, R> implements Function<List<CollectionItemViewModel>, io.reactivex.Single<List<java.io.File>>> {
    public final CollectionPresenter presenter;
    public ItemsRemapper(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final io.reactivex.Single<List<java.io.File>> apply(List<CollectionItemViewModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionPresenter.collectFilesOf(this.presenter, it);
    }
}
