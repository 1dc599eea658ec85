package app.purchase.di;

import app.purchase.ui.PurchaseFragment;

/**
 * Injector for PurchaseFragment, built once per fragment by PresenterSubcomponentBuilder.
 */
public interface PresenterSubcomponent extends d.a.a_2<PurchaseFragment> {

    public abstract static class Builder extends d.a.a_2.a_3<PurchaseFragment> {
    }
}
