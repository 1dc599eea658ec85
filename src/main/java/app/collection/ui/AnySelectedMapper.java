package app.collection.ui;

import app.collection.model.CollectionItemViewModel;
import h.a.b_2;

import java.util.Iterator;
import java.util.List;

public final class AnySelectedMapper<T, R> implements e.b.d.d_2 {
    public static final AnySelectedMapper instance = new AnySelectedMapper<>();

        @Override
        public Object apply(Object value) {
            List items = (List) value;
            Iterator iterator = b_2.a((Iterable) items).iterator();
            boolean anyAsset = false;

            while (iterator.hasNext()) {
                CollectionItemViewModel it = (CollectionItemViewModel) iterator.next();
                if (it.isThumbnailAsset()) {
                    anyAsset = true;
                    break;
                }
            }

            return anyAsset;
        }
}
