/*
 * Keeps a static map from activity class to a function that builds that activity's injector
 * builder from the AppComponent, and wraps it with the dispatching injector into one activity
 * injector.
 */
package app.di;

import android.app.Activity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Activities that build their own component register it here before super.onCreate; every other
 * activity is injected by the application's dispatching injector.
 */
public final class InjectorRegistry {
    public static final InjectorRegistry INSTANCE = new InjectorRegistry();
    public static final Map<KClass<? extends Activity>, Function1<AppComponent, AndroidInjector.Builder<? extends Activity>>> injectors = new LinkedHashMap<>();

    /**
     * A later registration for the same class replaces the earlier one; the raw Function1 is
     * stored without a type check.
     */
    public static void registerInjector(KClass<? extends Activity> activityClass, Function1 builderFactory) {
        injectors.put(activityClass, builderFactory);
    }

    @SuppressWarnings("unchecked")
    public AndroidInjector<Activity> injectorFor(DispatchingAndroidInjector<Activity> dispatchingInjector, AppComponent component) {
        // A new factory on each call, given the shared map object itself.
        return (AndroidInjector<Activity>) (AndroidInjector<?>) new ActivityInjectorFactory(component, injectors, dispatchingInjector);
    }
}
