package app.di;

import app.permission2.PermissionPresenter;
import app.startup2.StartupTask;

import com.gartenex.livemessage.splash.SplashActivity;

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
    public final Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider;

    public AppInjectorFactory(Builder builder, Object unused) {
        this.appComponent = builder.appComponent;
        // No start-up task is bound, so the set is empty.
        this.initializersProvider = Collections::emptySet;
        this.splashActivityInjectorProvider = SplashActivityInjectorBuilder::new;
    }

    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(SplashActivity.class, splashActivityInjectorProvider);
        return map;
    }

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
            instance.presenter = new PermissionPresenter(component.context, component.preferences, component.navigation);
        }
    }

    public final class SplashActivityInjectorBuilder extends AndroidInjector.Builder<SplashActivity> {
        @Override
        public void seedInstance(SplashActivity instance) {
        }

        @Override
        public AndroidInjector<SplashActivity> build() {
            return new SplashActivityInjector();
        }
    }
}
