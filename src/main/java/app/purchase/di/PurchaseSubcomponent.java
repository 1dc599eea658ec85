/*
 * Injector type for PurchaseActivity, implemented by PurchaseComponent and created through its
 * PurchaseComponentBuilder.
 */
package app.purchase.di;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

public interface PurchaseSubcomponent extends dagger.android.AndroidInjector<PurchaseActivity> {
    public abstract static class Builder extends dagger.android.AndroidInjector.Builder<PurchaseActivity> {
    }
}
