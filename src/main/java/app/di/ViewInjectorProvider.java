package app.di;

import android.view.View;

import dagger.android.AndroidInjector;

/**
 * An activity that hands its custom views their injector; ViewInjector.inject asks it.
 */
public interface ViewInjectorProvider {
    AndroidInjector<View> viewInjector();
}
