/*
 * Error handler for the restore chain: it takes the Throwable that ended the chain and shows that
 * Throwable's message on the view attached to the restore view model.
 */
package app.restore.model;

public final class ErrorMessageConsumer<T> implements io.reactivex.functions.Consumer {
    public final RestorePurchaseViewModel viewModel;

    public ErrorMessageConsumer(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        RestorePurchaseViewModel.viewOf(this.viewModel).showError(th.getMessage());
    }
}
