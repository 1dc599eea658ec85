package app.collection.ui;

import app.collection.view.CollectionView2;

import java.util.List;

public final class ListUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter this$0;
    public final boolean $selectionMode;

    /**
     * itemsSubject is updated before the view, so readers of itemsSubject see the list being
     * shown. The view's multi-selection mode follows $selectionMode, not the list size.
     */
    @Override
    public void accept(Object value) {
        List list = (List) value;
        this.this$0.itemsSubject.onNext(list);
        CollectionView2 view = CollectionPresenter.access$getView$p(this.this$0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "it");
        view.showItems(list);
        CollectionPresenter.access$getView$p(this.this$0).setMultiSelectionMode(this.$selectionMode);
    }

    public ListUpdateConsumer(CollectionPresenter collectionPresenter, boolean selectionMode) {
        this.this$0 = collectionPresenter;
        this.$selectionMode = selectionMode;
    }
}
