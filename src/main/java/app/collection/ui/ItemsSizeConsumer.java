/*
 * Consumer that shows the emitted files on the view together with the count of items held in the
 * presenter's itemsSubject, not the count of files.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;
import app.collection.view.CollectionView2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows the emitted files together with the current item count.
 */
public final class ItemsSizeConsumer<T> implements Consumer<List<java.io.File>> {
    public final CollectionPresenter presenter;
    public ItemsSizeConsumer(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    public final void accept(List<java.io.File> it) {
        CollectionView2 view = CollectionPresenter.getView(this.presenter);
        List value = this.presenter.itemsSubject.getValue();
        if (value == null) {
            // Throws NullPointerException if no item list has been stored yet, so an earlier
            // emission into itemsSubject is needed.
            Intrinsics.throwNpe();
        }
        // With 4 stored items and 6 emitted files, showFiles receives 4 and the 6-file list.
        int size = value.size();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        view.showFiles(size, it);
    }
}
