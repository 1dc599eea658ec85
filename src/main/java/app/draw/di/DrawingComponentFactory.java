/*
 * Singleton one-argument Kotlin function that turns an AppComponent into a fresh
 * ExportComponent.Builder whose appModule is that component. A null argument throws instead of
 * yielding a builder.
 */
package app.draw.di;

import app.di.AppComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawingComponentFactory extends Lambda implements Function1 {
    public static final DrawingComponentFactory INSTANCE = new DrawingComponentFactory();

    @Override
    public Object invoke(Object o) {
        AppComponent appComponent = (AppComponent) o;
        if (appComponent == null) {
            Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
            throw null;
        }
        ExportComponent.Builder builder = new ExportComponent.Builder(null);
        builder.appModule = appComponent;
        return builder;
    }

    public DrawingComponentFactory() {
        super(1);
    }
}
