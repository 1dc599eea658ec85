package app.storage;

import android.content.SharedPreferences;

import d.b.b_2;
import f.a.a_2;

public final class AppPreferencesFactory implements b_2 {
    public final a_2<SharedPreferences> sharedPreferencesProvider;


    /**
     * Builds a new AppPreferences on every call, around whatever the provider returns at that
     * moment.
     */
    @Override
    public Object get() {
        return new AppPreferences(this.sharedPreferencesProvider.get());
    }

    public AppPreferencesFactory(a_2<SharedPreferences> sharedPreferencesProvider) {
        super();
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }
}
