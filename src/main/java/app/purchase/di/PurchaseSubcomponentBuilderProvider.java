/*
 * Hands out a new PresenterSubcomponentBuilder bound to the given component on every get();
 * PurchaseComponent maps PurchaseFragment to it.
 */
package app.purchase.di;

public class PurchaseSubcomponentBuilderProvider implements javax.inject.Provider {

    public final PurchaseComponent component;

    public PurchaseSubcomponentBuilderProvider(PurchaseComponent purchaseComponent) {
        this.component = purchaseComponent;
    }

    @Override
    public Object get() {
        return this.component.new PresenterSubcomponentBuilder(null);
    }
}
