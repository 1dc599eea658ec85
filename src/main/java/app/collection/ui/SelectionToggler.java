package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import h.a.b_2;

import java.util.ArrayList;

public final class SelectionToggler<T, R> implements e.b.d.d_2<T, R> {
    public final CollectionPresenter this$0;

    public SelectionToggler(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    /**
     * Inverts selected on the row at position in the current itemsSubject list and keeps every
     * other row as is. Returns a new list and leaves itemsSubject unchanged. An out-of-range
     * position yields an unchanged copy.
     */
    @Override
    public Object apply(Object value) {
        Integer position = (Integer) value;
        if (position == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        // A null itemsSubject value ends in throw null.
        Object current = this.this$0.itemsSubject.h();
        if (current != null) {
            h.b.b.i_2.a(current, "itemsSubject.value!!");
            Iterable iterable = (Iterable) current;
            ArrayList arrayList = new ArrayList(e.b.b.c_2.a(iterable, 10));
            int index = 0;
            for (Object element : iterable) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    CollectionItemViewModel item = (CollectionItemViewModel) element;
                    if (index == position.intValue()) {
                        item = CollectionItemViewModel.copy$default(item, null, null, !item.selected, null, null, 0, 59);
                    }
                    arrayList.add(item);
                    index = nextIndex;
                } else {
                    b_2.a();
                    throw null;
                }
            }
            return arrayList;
        }
        h.b.b.i_2.a();
        throw null;
    }
}
