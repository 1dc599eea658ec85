/*
 * Shows a single emitted sample in the presenter's view through showAsset.
 */
package app.collection.ui;

import app.collection.view.CollectionView2;

import app.sample.Sample;

public final class SingleItemConsumer<T> implements io.reactivex.functions.Consumer {
    public final CollectionPresenter this$0;

    @Override
    public void accept(Object value) {
        Sample sample = (Sample) value;
        CollectionView2 view = CollectionPresenter.access$getView$p(this.this$0);
        // A null sample fails this check before showAsset is called.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sample, "it");
        view.showAsset(sample);
    }

    public SingleItemConsumer(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }
}
