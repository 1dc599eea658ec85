/*
 * Builds the application-wide objects from a filled builder and hands them out through getters:
 * the preferences wrapper is made in the constructor, the palette picker and event bus lazily on
 * first request, while the string resolver is new on every call.
 */
package app.di;

import android.content.Context;

import app.files.EventBus;
import app.files.ResourceStringProvider;
import app.files.StringResolver;
import app.navigation.AppNavigation;
import app.navigation.StateManager;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;
import app.storage.AppPreferences;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ui.palette.PalettePicker;

/**
 * Holds the application-wide objects: the context and navigation handed in by the application,
 * the preferences, the schedulers, the string resolver, the palette picker, the event bus and the
 * UI mode.
 */
public final class AppComponentImpl implements AppComponent {
    public final Context context;
    public final AppNavigation navigation;
    public final AppModule appModule;
    public final AppPreferences preferences;
    /**
     * Same object as preferences; the two names share one wrapper and one SharedPreferences.
     */
    public final AppPreferences settings;
    public final Provider<PalettePicker> palettePickerProvider;
    public final Provider<EventBus> eventBusProvider;

    /**
     * The builder's three fields must be set first: a null appModule throws when the preferences
     * are built, and the context is passed on as it is to provideSharedPreferences.
     */
    public AppComponentImpl(AppComponentBuilderImpl builder, Object unused) {
        this.context = builder.context;
        this.navigation = builder.appNavigation;
        this.appModule = builder.appModule;
        this.preferences = new AppPreferences(appModule.provideSharedPreferences(context));
        this.settings = preferences;
        // DoubleCheck builds the picker on the first get and returns that one instance afterwards,
        // also under concurrent calls.
        this.palettePickerProvider = DoubleCheck.provider(PalettePicker::new);
        this.eventBusProvider = DoubleCheck.provider(EventBus::new);
    }

    @Override
    public SchedulerProvider threadScheduler() {
        return RxSchedulers.companion.getInstance();
    }

    public SchedulerProvider getAnalytics() {
        return threadScheduler();
    }

    public AppPreferences getRepository() {
        return preferences;
    }

    public StringResolver getLocalStore() {
        return new ResourceStringProvider(context);
    }

    public PalettePicker getSessionStore() {
        return palettePickerProvider.get();
    }

    public EventBus getBus() {
        return eventBusProvider.get();
    }

    public StateManager getStateManager() {
        return StateManager.getInstance();
    }

    public static final class AppComponentBuilderImpl {
        public Context context;
        public AppNavigation appNavigation;
        public AppModule appModule;

        public AppComponentBuilderImpl(Object unused) {
        }
    }
}
