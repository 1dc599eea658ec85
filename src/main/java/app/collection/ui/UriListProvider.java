package app.collection.ui;

public final class UriListProvider<T, R> implements e.b.d.d_2 {
    public final CollectionPresenter presenter;

    public UriListProvider(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores its input and returns the items selected when the function runs.
     */
    @Override
    public Object apply(Object value) {
        return CollectionPresenter.getSelectedItems(this.presenter);
    }

}
