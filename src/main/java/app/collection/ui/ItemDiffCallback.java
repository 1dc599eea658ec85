package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

public final class ItemDiffCallback extends b.s.a.t.c_2 {
    public ItemDiffCallback() {
    }

    /**
     * a compares the whole old and new items; both must be non-null or the method ends in throw
     * null.
     */
    @Override
    public boolean a(Object oldValue, Object newValue) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) oldValue;
        CollectionItemViewModel collectionItemViewModel2 = (CollectionItemViewModel) newValue;
        if (collectionItemViewModel == null) {
            h.b.b.i_2.a("oldItem");
            throw null;
        }
        if (collectionItemViewModel2 == null) {
            h.b.b.i_2.a("newItem");
            throw null;
        }
        return h.b.b.i_2.a(collectionItemViewModel, collectionItemViewModel2);
    }

    /**
     * b compares only backgroundPath. Two items with the same path match here however much their
     * other fields differ.
     */
    @Override
    public boolean b(Object oldValue, Object newValue) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) oldValue;
        CollectionItemViewModel collectionItemViewModel2 = (CollectionItemViewModel) newValue;
        if (collectionItemViewModel == null) {
            h.b.b.i_2.a("oldItem");
            throw null;
        }
        if (collectionItemViewModel2 == null) {
            h.b.b.i_2.a("newItem");
            throw null;
        }
        return h.b.b.i_2.a((Object) collectionItemViewModel.getBackgroundPath(), (Object) collectionItemViewModel2.getBackgroundPath());
    }
}
