/*
 * Shows the emitted collection item's thumbnailPath as the view's title.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

public final class ItemConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter this$0;

    public ItemConsumer(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public void accept(Object value) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) value;
        // The path is passed as it is; any formatting of the title is left to showTitle.
        CollectionPresenter.access$getView$p(this.this$0).showTitle(collectionItemViewModel.thumbnailPath);
    }
}
