/*
 * Tells ListAdapter how to diff collection items. Two items count as the same row when their
 * background paths are equal, and unchanged when the items are equal by equals. An item whose
 * other fields change but whose background path stays the same is therefore updated in place
 * rather than removed and inserted.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public ItemDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) oldValue;
        CollectionItemViewModel collectionItemViewModel2 = (CollectionItemViewModel) newValue;
        if (collectionItemViewModel == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionItemViewModel, "oldItem");
            throw null;
        }
        if (collectionItemViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionItemViewModel2, "newItem");
            throw null;
        }
        // Content equality uses the model's equals, so any field that equals compares triggers a
        // rebind when it changes.
        return kotlin.jvm.internal.Intrinsics.areEqual(collectionItemViewModel, collectionItemViewModel2);
    }

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) oldValue;
        CollectionItemViewModel collectionItemViewModel2 = (CollectionItemViewModel) newValue;
        if (collectionItemViewModel == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionItemViewModel, "oldItem");
            throw null;
        }
        if (collectionItemViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionItemViewModel2, "newItem");
            throw null;
        }
        // Identity rests only on the background path. Two different items sharing a path are
        // treated as one row, and two null paths count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) collectionItemViewModel.getBackgroundPath(), (Object) collectionItemViewModel2.getBackgroundPath());
    }
}
