/*
 * Combines an item list with a selected position into a new list of copied items. Every item is
 * copied through copy$default with 0 when $selectable is true and 8 otherwise. Position -1 copies
 * all items with false and mask 27. Any other position toggles selected on the matching item and
 * copies the rest with false and mask 31.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public final class SelectionMapper<T1, T2, R> implements BiFunction {
    public final boolean $selectable;

    public SelectionMapper(boolean selectable) {
        this.$selectable = selectable;
    }

    public Object apply(Object items, Object selectedPosition) {
        List<CollectionItemViewModel> list = (List) items;
        Integer position = (Integer) selectedPosition;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "t1");
            throw null;
        }
        if (position == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(position, "position");
            throw null;
        }
        // -1 is the "no position" case: no item is toggled.
        if (position.intValue() == -1) {
            Iterable<CollectionItemViewModel> iterable = list;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CollectionItemViewModel collectionItemViewModel : iterable) {
                arrayList.add(CollectionItemViewModel.copy$default(collectionItemViewModel, null, null, false, null, null, this.$selectable ? 0 : 8, 27));
            }
            return arrayList;
        }
        Iterable<CollectionItemViewModel> iterable2 = list;
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        int index = 0;
        for (CollectionItemViewModel item : iterable2) {
            int nextIndex = index + 1;
            // The counter becomes negative only if it overflows past Integer.MAX_VALUE, which
            // throwIndexOverflow reports.
            if (index >= 0) {
                CollectionItemViewModel updated = item;
                // For example, with position 1 and items [a, b, c], b is copied with !b.selected,
                // while a and c take the false branch. If the position is beyond the list, every
                // item takes that branch.
                if (index == position.intValue()) {
                    updated = CollectionItemViewModel.copy$default(updated, null, null, !updated.selected, null, null, this.$selectable ? 0 : 8, 27);
                } else {
                    updated = CollectionItemViewModel.copy$default(updated, null, null, false, null, null, this.$selectable ? 0 : 8, 31);
                }
                arrayList2.add(updated);
                index = nextIndex;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList2;
    }
}
