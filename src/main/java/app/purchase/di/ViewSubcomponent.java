/*
 * Injector type for PurchaseSuccessFragment, implemented by PurchaseComponent's ViewInjector and
 * created through ViewSubcomponentBuilder.
 */
package app.purchase.di;

import app.purchase.ui.PurchaseSuccessFragment;

public interface ViewSubcomponent extends dagger.android.AndroidInjector<PurchaseSuccessFragment> {

    public abstract static class Builder extends dagger.android.AndroidInjector.Builder<PurchaseSuccessFragment> {
    }
}
