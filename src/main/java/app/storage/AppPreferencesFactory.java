/*
 * Dagger factory that builds a new AppPreferences on every get() call, fetching the
 * SharedPreferences from its provider at that moment rather than at construction.
 */
package app.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory {
    public final Provider<SharedPreferences> sharedPreferencesProvider;


    @Override
    public Object get() {
        return new AppPreferences(this.sharedPreferencesProvider.get());
    }

    public AppPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        super();
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }
}
