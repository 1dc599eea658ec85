/*
 * Toggles the selected flag of one item in the presenter's current item list. It walks
 * itemsSubject's value and replaces only the item at the emitted position with a copy whose
 * selected is inverted, through copy$default with mask 59. All other items are added unchanged as
 * the same objects.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class SelectionToggler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final CollectionPresenter this$0;

    public SelectionToggler(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object apply(Object value) {
        Integer position = (Integer) value;
        if (position == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(position, "it");
            throw null;
        }
        Object current = this.this$0.itemsSubject.getValue();
        // If itemsSubject holds no list yet, throwNpe throws instead of producing an empty list.
        if (current != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(current, "itemsSubject.value!!");
            Iterable iterable = (Iterable) current;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (Object element : iterable) {
                int nextIndex = index + 1;
                // The index goes negative only after overflow, which throwIndexOverflow reports.
                if (index >= 0) {
                    CollectionItemViewModel item = (CollectionItemViewModel) element;
                    // For example, position 2 in a four-item list replaces only the third item. A
                    // position outside the list returns a new list with every element the same.
                    if (index == position.intValue()) {
                        item = CollectionItemViewModel.copy$default(item, null, null, !item.selected, null, null, 0, 59);
                    }
                    arrayList.add(item);
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            return arrayList;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
