package app.purchase.di;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

/**
 * Injector for PurchaseActivity. PurchaseComponentBuilder extends its Builder.
 */
public interface PurchaseSubcomponent extends d.a.a_2<PurchaseActivity> {
    public abstract static class Builder extends d.a.a_2.a_3<PurchaseActivity> {
    }
}
