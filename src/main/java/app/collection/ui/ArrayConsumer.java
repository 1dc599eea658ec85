/*
 * Receives a list emitted by an RxJava stream and passes it to the presenter's view through
 * showUris.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import java.util.ArrayList;

public final class ArrayConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter $this_run;

    public ArrayConsumer(CollectionPresenter collectionPresenter) {
        this.$this_run = collectionPresenter;
    }

    @Override
    public void accept(Object value) {
        // The value must be an ArrayList; any other list type throws ClassCastException, and a
        // null value fails the check below.
        ArrayList arrayList = (ArrayList) value;
        CollectionView2 view = CollectionPresenter.access$getView$p(this.$this_run);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(arrayList, "it");
        view.showUris(arrayList);
    }
}
