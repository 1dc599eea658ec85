/*
 * Hands out a new ViewSubcomponentBuilder bound to the given component on every get();
 * PurchaseComponent maps PurchaseSuccessFragment to it.
 */
package app.purchase.di;

public class ViewSubcomponentBuilderProvider implements javax.inject.Provider {

    public final PurchaseComponent component;

    public ViewSubcomponentBuilderProvider(PurchaseComponent purchaseComponent) {
        this.component = purchaseComponent;
    }

    @Override
    public Object get() {
        return this.component.new ViewSubcomponentBuilder(null);
    }
}
