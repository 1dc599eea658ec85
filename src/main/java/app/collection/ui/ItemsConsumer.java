/*
 * Publishes a new item list to the presenter's itemsSubject and then shows it in the view.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import java.util.List;

public final class ItemsConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter this$0;

    @Override
    public void accept(Object value) {
        List list = (List) value;
        // The subject is updated first, so code reading itemsSubject.getValue sees the list the
        // view is about to show.
        this.this$0.itemsSubject.onNext(list);
        CollectionView2 view = CollectionPresenter.access$getView$p(this.this$0);
        // A null list fails this check after it has already been pushed to the subject.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "it");
        view.showItems(list);
    }

    public ItemsConsumer(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }
}
