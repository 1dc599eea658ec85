/*
 * Passes an emitted ArrayList to the presenter's view through showUris.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import java.util.ArrayList;

public final class ListConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter this$0;

    public ListConsumer(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public void accept(Object value) {
        // Any list type other than ArrayList throws ClassCastException here; a null value fails
        // the check below.
        ArrayList arrayList = (ArrayList) value;
        CollectionView2 view = CollectionPresenter.access$getView$p(this.this$0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(arrayList, "it");
        view.showUris(arrayList);
    }
}
