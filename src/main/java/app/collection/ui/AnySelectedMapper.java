/*
 * Maps a list of collection items to true when at least one of them is a thumbnail asset, as an Rx
 * mapping function shared through one static instance. It scans a copy of the list and stops at
 * the first match, so an empty list yields false.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class AnySelectedMapper<T, R> implements io.reactivex.functions.Function {
    public static final AnySelectedMapper instance = new AnySelectedMapper<>();

        @Override
        public Object apply(Object value) {
            List items = (List) value;
            Iterator iterator = CollectionsKt.toList((Iterable) items).iterator();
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
