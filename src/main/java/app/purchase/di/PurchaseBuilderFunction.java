/*
 * Kotlin one-argument function that turns an AppComponent into a new PurchaseComponentBuilder with
 * its appComponent already set. The caller must still seed the PurchaseActivity before build(),
 * which rejects a missing activity.
 */
package app.purchase.di;

import app.di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseBuilderFunction extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final PurchaseBuilderFunction INSTANCE = new PurchaseBuilderFunction();

    public PurchaseBuilderFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        AppComponent appComponent = (AppComponent) object;
        // A null component is rejected through Intrinsics, and no builder is made.
        if (appComponent == null) {
            Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
            throw null;
        } else {
            PurchaseComponent.PurchaseComponentBuilder builder = new PurchaseComponent.PurchaseComponentBuilder(null);
            builder.appComponent = appComponent;
            return builder;
        }
    }
}
