package app.purchase.di;

import app.purchase.ui.PurchaseSuccessFragment;

/**
 * Injector for PurchaseSuccessFragment, built once per fragment by ViewSubcomponentBuilder.
 */
public interface ViewSubcomponent extends d.a.a_2<PurchaseSuccessFragment> {

    public abstract static class Builder extends d.a.a_2.a_3<PurchaseSuccessFragment> {
    }
}
