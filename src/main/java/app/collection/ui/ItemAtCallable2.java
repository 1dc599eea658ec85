/*
 * Reads the presenter's current item list when called and returns the item at the captured
 * position, wrapped in a one-element list.
 */
package app.collection.ui;

import java.util.List;
import java.util.concurrent.Callable;

public final class ItemAtCallable2<V> implements Callable {
    public final CollectionPresenter this$0;
    public final int $position;

    public ItemAtCallable2(CollectionPresenter collectionPresenter, int position) {
        this.this$0 = collectionPresenter;
        this.$position = position;
    }

    @Override
    public Object call() {
        Object current = this.this$0.itemsSubject.getValue();
        // If itemsSubject has no value yet, throwNpe throws; a position outside the list throws
        // IndexOutOfBoundsException from get.
        if (current != null) {
            return kotlin.collections.CollectionsKt.listOf(((List) current).get(this.$position));
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
