package app.purchase.di;

import app.di.AppComponent;

import h.b.b.i_2;
import h.b.b.j_2;

/**
 * One-argument function that takes an AppComponent and returns a builder with only appComponent
 * set. The activity must still be supplied before a().
 */
public final class PurchaseBuilderFunction extends j_2 implements h.b.a.b_2 {

    public static final PurchaseBuilderFunction INSTANCE = new PurchaseBuilderFunction();

    public PurchaseBuilderFunction() {
        super(1);
    }

    @Override
    public Object a(Object object) {
        AppComponent appComponent = (AppComponent) object;
        // A null appComponent never yields a builder. At worst, throw null raises
        // NullPointerException.
        if (appComponent == null) {
            i_2.a("appComponent");
            throw null;
        } else {
            PurchaseComponent.PurchaseComponentBuilder builder = new PurchaseComponent.PurchaseComponentBuilder(null);
            builder.appComponent = appComponent;
            return builder;
        }
    }
}
