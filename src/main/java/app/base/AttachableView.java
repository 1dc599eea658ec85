/*
 * Holds a nullable view plus Rx disposables tied to it. requireView throws IllegalStateException
 * while nothing is attached, and detach both drops the view and clears the subscriptions.
 */
package app.base;

public class AttachableView<V> {

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public V view;

    public final V requireView() {
        final V view = this.view;

        if (view == null) {
            throw new IllegalStateException("view not attached");
        }

        return view;
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    public final V getView() {
        return this.view;
    }


}
