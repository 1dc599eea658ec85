/*
 * Supplies, per activity class, a provider of the Dagger injector builder that the application's
 * dispatching injector uses. Each builder's build gives an inner injector that reads the shared
 * AppComponent, casts it to AppComponentImpl and fills the activity's fields with its navigation,
 * preferences, palette picker or newly made presenters. Dagger calls seedInstance with the
 * activity, then build, then inject on the same activity; only the settings builder keeps the
 * seeded activity.
 */
package app.di;

import app.chathead.presenter.ChatHeadPresenter;
import app.permission2.PermissionPresenter;
import app.startup2.StartupTask;

import com.gartenex.livemessage.splash.SplashActivity;
import com.gartenex.livemessage.ui.about.AboutActivity;
import com.gartenex.livemessage.ui.permission.RuntimePermissionActivity;
import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Builds the injector of each activity that the application's dispatching injector serves, and
 * the set of start-up tasks.
 */
public final class AppInjectorFactory {
    public final AppComponent appComponent;
    public final Provider<Set<StartupTask>> initializersProvider;
    /**
     * Each provider constructs a new inner builder on every get, so no builder state such as a
     * seeded activity carries over between two activities.
     */
    public final Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> runtimePermissionActivityInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivityInjectorProvider;
    public final Provider<AndroidInjector.Factory<?>> aboutActivityInjectorProvider;

    public AppInjectorFactory(Builder builder, Object unused) {
        this.appComponent = builder.appComponent;
        // No start-up task is bound, so the set is empty.
        this.initializersProvider = Collections::emptySet;
        this.splashActivityInjectorProvider = SplashActivityInjectorBuilder::new;
        this.runtimePermissionActivityInjectorProvider = RuntimePermissionActivityInjectorBuilder::new;
        this.settingsActivityInjectorProvider = SettingsActivityInjectorBuilder::new;
        this.aboutActivityInjectorProvider = AboutActivityInjectorBuilder::new;
    }

    /**
     * Builds a new map on each call, keyed by the four activity classes in insertion order; the
     * caller gets no shared state, and a class outside the four has no entry.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(SplashActivity.class, splashActivityInjectorProvider);
        map.put(RuntimePermissionActivity.class, runtimePermissionActivityInjectorProvider);
        map.put(SettingsActivity.class, settingsActivityInjectorProvider);
        map.put(AboutActivity.class, aboutActivityInjectorProvider);
        return map;
    }

    /**
     * appComponent must be set before the factory is built; the injectors read it only when inject
     * runs, so a null or non-AppComponentImpl value surfaces there as a NullPointerException or
     * ClassCastException.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public Builder(Object unused) {
        }
    }

    /**
     * Fills SplashActivity.presenter from the app component.
     */
    public final class SplashActivityInjector implements AndroidInjector<SplashActivity> {
        @Override
        public void inject(SplashActivity instance) {
            AppComponentImpl component = (AppComponentImpl) appComponent;
            // A new PermissionPresenter on each injection, built from the component's context
            // rather than the activity.
            instance.presenter = new PermissionPresenter(component.context, component.preferences, component.navigation);
        }
    }

    /**
     * The splash injector does not need the activity before inject, so the seeded instance is
     * dropped.
     */
    public final class SplashActivityInjectorBuilder extends AndroidInjector.Builder<SplashActivity> {
        @Override
        public void seedInstance(SplashActivity instance) {
        }

        @Override
        public AndroidInjector<SplashActivity> build() {
            return new SplashActivityInjector();
        }
    }

    /**
     * Fills RuntimePermissionActivity's navigation and preferences from the app component.
     */
    public final class RuntimePermissionActivityInjector implements AndroidInjector<RuntimePermissionActivity> {
        @Override
        public void inject(RuntimePermissionActivity instance) {
            AppComponentImpl component = (AppComponentImpl) appComponent;
            // The navigation object itself, shared with every other activity that takes it,
            // becomes the presenter.
            instance.presenter = component.navigation;
            instance.permissionHelper = component.preferences;
        }
    }

    public final class RuntimePermissionActivityInjectorBuilder extends AndroidInjector.Builder<RuntimePermissionActivity> {
        @Override
        public void seedInstance(RuntimePermissionActivity instance) {
        }

        @Override
        public AndroidInjector<RuntimePermissionActivity> build() {
            return new RuntimePermissionActivityInjector();
        }
    }

    /**
     * Fills SettingsActivity's palette and a new chat-head presenter for the activity.
     */
    public final class SettingsActivityInjector implements AndroidInjector<SettingsActivity> {
        /**
         * The activity seeded by the builder; the presenter is built with it, not with the inject
         * argument, which under Dagger's create flow is the same activity.
         */
        public final SettingsActivity activity;

        public SettingsActivityInjector(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(SettingsActivity instance) {
            AppComponentImpl component = (AppComponentImpl) appComponent;
            // getSessionStore returns the component's single picker, so this screen and the about
            // screen share one palette.
            instance.themeManager = component.getSessionStore();
            instance.presenter = new ChatHeadPresenter(activity, component.navigation, component.preferences);
        }
    }

    public final class SettingsActivityInjectorBuilder extends AndroidInjector.Builder<SettingsActivity> {
        public SettingsActivity activity;

        @Override
        public void seedInstance(SettingsActivity instance) {
            this.activity = instance;
        }

        @Override
        public AndroidInjector<SettingsActivity> build() {
            // Calling build without a prior seedInstance throws, since the presenter needs the
            // activity.
            if (activity == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsActivityInjector(activity);
        }
    }

    /**
     * Fills AboutActivity's palette from the app component.
     */
    public final class AboutActivityInjector implements AndroidInjector<AboutActivity> {
        @Override
        public void inject(AboutActivity instance) {
            instance.themeManager = ((AppComponentImpl) appComponent).getSessionStore();
        }
    }

    public final class AboutActivityInjectorBuilder extends AndroidInjector.Builder<AboutActivity> {
        @Override
        public void seedInstance(AboutActivity instance) {
        }

        @Override
        public AndroidInjector<AboutActivity> build() {
            return new AboutActivityInjector();
        }
    }
}
