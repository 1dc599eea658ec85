/*
 * Dagger-Android injector contract for LiveDrawingScreen, with an abstract Builder base for
 * creating it.
 */
package app.draw.di;

import app.export.LiveDrawingScreen;

import dagger.android.AndroidInjector;

public interface ControllerInjector extends AndroidInjector<LiveDrawingScreen> {

    abstract class Base extends AndroidInjector.Builder<LiveDrawingScreen> {}

}
