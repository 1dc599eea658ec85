package app.draw.di;

import app.di.AppComponent;

import h.b.a.b_2;
import h.b.b.i_2;
import h.b.b.j_2;

/**
 * A single shared instance is kept. a(...) turns an AppComponent into an ExportComponent.Builder
 * that carries it.
 */
public final class DrawingComponentFactory extends j_2 implements b_2 {
    public static final DrawingComponentFactory INSTANCE = new DrawingComponentFactory();

    @Override
    public Object a(Object o) {
        // The cast comes before the null check, so an argument of another type throws
        // ClassCastException first.
        AppComponent appComponent = (AppComponent) o;
        if (appComponent == null) {
            i_2.a("appComponent");
            // throw null raises NullPointerException, so a null component never reaches the
            // builder.
            throw null;
        }
        ExportComponent.Builder builder = new ExportComponent.Builder(null);
        builder.appComponent = appComponent;
        return builder;
    }

    public DrawingComponentFactory() {
        super(1);
    }
}
