/*
 * Rx mapping function that ignores its input and returns the presenter's currently selected items,
 * so each itemsSubject emission in watchSelection becomes the current selection.
 */
package app.collection.ui;

public final class UriListProvider<T, R> implements io.reactivex.functions.Function {
    public final CollectionPresenter presenter;

    public UriListProvider(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object value) {
        return CollectionPresenter.getSelectedItems(this.presenter);
    }

}
