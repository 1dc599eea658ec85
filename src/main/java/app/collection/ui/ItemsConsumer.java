package app.collection.ui;

import app.collection.view.CollectionView2;

import java.util.List;

public final class ItemsConsumer<T> implements e.b.d.c_2 {
    public final CollectionPresenter this$0;

    /**
     * Stores the list in itemsSubject before showing it; unlike ListUpdateConsumer, it leaves the
     * empty view alone.
     */
    @Override
    public void accept(Object value) {
        List list = (List) value;
        this.this$0.itemsSubject.a(list);
        CollectionView2 view = CollectionPresenter.access$getView$p(this.this$0);
        h.b.b.i_2.a(list, "it");
        view.showItems(list);
    }

    public ItemsConsumer(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }
}
