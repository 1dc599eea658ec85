/*
 * Maps a list of items through the presenter's collectUrisOf and throws on a null list.
 */
package app.collection.ui;

import java.util.List;

public final class ReloadMapper2<T, R> implements io.reactivex.functions.Function {
    public final CollectionPresenter this$0;

    public ReloadMapper2(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        // Delegates completely to collectUrisOf, giving the same result as ReloadMapper for the
        // same list.
        return CollectionPresenter.access$collectUrisOf(this.this$0, list);
    }
}
