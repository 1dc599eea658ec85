package app.collection.ui;

import java.util.List;

public final class ReloadMapper<T, R> implements e.b.d.d_2 {
    public final CollectionPresenter this$0;

    public ReloadMapper(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    /**
     * Turns the emitted item list into URIs through the presenter; a null list ends in throw null.
     */
    @Override
    public Object apply(Object value) {
        List list = (List) value;
        if (list == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        return CollectionPresenter.access$collectUrisOf(this.this$0, list);
    }
}
