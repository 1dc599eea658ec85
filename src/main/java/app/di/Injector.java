/*
 * Finds the screen injector by walking up a Conductor controller's parents to the first that
 * implements EventBusProvider, else asks the hosting activity, and injects the controller with it.
 */
package app.di;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;

import dagger.android.AndroidInjector;

/**
 * Injects a Conductor screen: the nearest parent screen or, failing that, the hosting activity
 * that provides a screen injector does the work.
 */
public final class Injector {
    private Injector() {
    }

    public static void inject(Controller controller) {
        if (controller == null) {
            throw new NullPointerException("controller");
        }
        AndroidInjector<Controller> injector = findInjector(controller);
        injector.inject(controller);
    }

    private static AndroidInjector<Controller> findInjector(Controller controller) {
        Controller parent = controller;
        // Starts at the parent, so a controller that is itself a provider is still injected by an
        // ancestor or the activity.
        while ((parent = parent.getParentController()) != null) {
            if (parent instanceof EventBusProvider) {
                return ((EventBusProvider) parent).getEventBus();
            }
        }
        // A detached controller has no activity; null fails the instanceof and ends in the
        // IllegalArgumentException below.
        Activity activity = controller.getActivity();
        if (activity instanceof EventBusProvider) {
            AndroidInjector<Controller> injector = ((EventBusProvider) activity).getEventBus();
            if (injector == null) {
                throw new NullPointerException(activity.getClass().getName() + ".getEventBus() returned null");
            }
            return injector;
        }
        throw new IllegalArgumentException("No injector was found for " + controller.getClass().getCanonicalName());
    }
}
