package app.restore.di;

import app.di.AppComponent;

import h.b.b.i_2;
import h.b.b.j_2;

/**
 * Creates the restore component builder for the given app component.
 */
public final class RestoreBuilderFactory extends j_2 implements h.b.a.b_2 {
    public static final RestoreBuilderFactory INSTANCE = new RestoreBuilderFactory();

    public RestoreBuilderFactory() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        final AppComponent appComponent = (AppComponent) o;
        if (null == appComponent) {
            i_2.a("appComponent");
            throw null;
        }
        // Only the app component is set here. The activity must still be set before building, or
        // building throws IllegalStateException.
        DaggerRestoreComponent.Builder builder = new DaggerRestoreComponent.Builder(null);
        builder.appComponent = appComponent;
        return builder;
    }
}
