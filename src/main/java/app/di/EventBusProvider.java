package app.di;

import com.bluelinelabs.conductor.Controller;

import dagger.android.AndroidInjector;

/**
 * An activity that hands its Conductor screens their injector; Injector.inject asks it.
 */
public interface EventBusProvider {
    AndroidInjector<Controller> getEventBus();
}
