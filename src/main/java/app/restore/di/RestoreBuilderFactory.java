/*
 * A Function1 singleton whose invoke rejects a null app component and returns a fresh
 * DaggerRestoreComponent.Builder holding it; the activity must still be seeded before build can
 * succeed.
 */
package app.restore.di;

import app.di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the restore component builder for the given app component.
 */
public final class RestoreBuilderFactory extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final RestoreBuilderFactory INSTANCE = new RestoreBuilderFactory();

    public RestoreBuilderFactory() {
        // super(1) declares the lambda's arity as one argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final AppComponent appComponent = (AppComponent) o;
        if (null == appComponent) {
            Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
            throw null;
        }
        DaggerRestoreComponent.Builder builder = new DaggerRestoreComponent.Builder(null);
        builder.appComponent = appComponent;
        return builder;
    }
}
