/*
 * Injector type for PurchaseFragment. PurchaseComponent implements it with PresenterInjector and
 * creates it through PresenterSubcomponentBuilder.
 */
package app.purchase.di;

import app.purchase.ui.PurchaseFragment;

public interface PresenterSubcomponent extends dagger.android.AndroidInjector<PurchaseFragment> {

    public abstract static class Builder extends dagger.android.AndroidInjector.Builder<PurchaseFragment> {
    }
}
