/*
 * Hosts the live drawing flow in a Conductor router attached to the activity's content frame.
 * onCreate attaches or restores the router, registers DrawingComponentFactory for this class, sets
 * the enter animation, and runs super.onCreate. It then sets LiveDrawingScreen as the root only on
 * a fresh back stack. The activity exposes three Dagger injectors, for views, controllers and
 * support fragments. Back presses go to the router first.
 */
package com.gartenex.livemessage.ui.draw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.base.AnimRes;
import app.di.EventBusProvider;
import app.di.InjectorRegistry;
import app.di.ModuleMarker;
import app.di.ViewInjectorProvider;
import app.export.LiveDrawingScreen;
import app.draw.di.DrawingComponentFactory;

import b.v.Q;

import com.bluelinelabs.conductor.Controller;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.jvm.internal.Reflection;

/**
 * The three injector fields are filled from outside this class. Each getter returns its field as
 * it stands, so it returns null until injection has happened.
 */
public final class LiveDrawingExportActivity extends AppCompatActivity implements ModuleMarker,
        EventBusProvider, ViewInjectorProvider, HasSupportFragmentInjector {

    /**
     * Assigned in onCreate. getRouter and onBackPressed depend on it being set.
     */
    public com.bluelinelabs.conductor.Router router;
    public DispatchingAndroidInjector<Controller> controllerInjector;
    public DispatchingAndroidInjector<View> viewInjector;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static final Intent createIntent(Context context) {
        return new Intent(context, LiveDrawingExportActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The activity's content frame serves as the router's container. Its id also keys the
        // saved router state below.
        ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);

        // Attaches the router to the content view: finds or adds the "LifecycleHandler" fragment,
        // then reuses its router for this container or creates one from the saved state.
        Q.a();
        com.bluelinelabs.conductor.internal.LifecycleHandler lifecycleHandler = com.bluelinelabs.conductor.internal.LifecycleHandler.install(this);
        if (lifecycleHandler == null) {
            lifecycleHandler = new com.bluelinelabs.conductor.internal.LifecycleHandler();
            this.getFragmentManager().beginTransaction().add(lifecycleHandler, "LifecycleHandler").commit();
        }

        // A null result means the handler has no router for this container yet, so a new one is
        // built. Otherwise the existing router is rebound to this host.
        com.bluelinelabs.conductor.ActivityHostedRouter router = (com.bluelinelabs.conductor.ActivityHostedRouter) lifecycleHandler.getRouter(contentView, bundle);
        if (router == null) {
            router = new com.bluelinelabs.conductor.ActivityHostedRouter();
            router.setHost(lifecycleHandler, contentView);
            if (bundle != null) {
                ViewGroup container = contentView;
                // The state key ends with the container id. For a container with id 5 the key is
                // "LifecycleHandler.routerState5", and a null container uses suffix 0.
                Bundle routerState = bundle.getBundle("LifecycleHandler.routerState"
                        + (container != null ? container.getId() : 0));
                if (routerState != null) {
                    router.restoreInstanceState(routerState);
                }
            }
        } else {
            router.setHost(lifecycleHandler, contentView);
        }

        router.rebindIfNeeded();
        this.router = router;
        // Registers the drawing component factory under this activity's Kotlin class. Injection
        // that looks it up by class can then build the drawing graph.
        InjectorRegistry.registerInjector(Reflection.getOrCreateKotlinClass(LiveDrawingExportActivity.class), DrawingComponentFactory.INSTANCE);
        overridePendingTransition(AnimRes.livedrawing_start, AnimRes.livedrawing_stop);
        // super.onCreate runs only after the router is attached and the injector is registered.
        super.onCreate(bundle);

        // Sets the root screen only when the back stack is still empty.
        if (!(this.router.getBackstackSize() > 0)) {
            this.router.setRoot(com.bluelinelabs.conductor.RouterTransaction.with(new LiveDrawingScreen()));
        }
    }

    @Override
    public AndroidInjector<View> viewInjector() {
        return this.viewInjector;
    }

    /**
     * Returns the controller injector, despite the method name.
     */
    @Override
    public AndroidInjector<Controller> getEventBus() {
        return this.controllerInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    public final com.bluelinelabs.conductor.Router getRouter() {
        return this.router;
    }

    /**
     * The router gets the first chance to handle back, for example by popping a controller. The
     * activity's default behaviour runs only when the router reports it did not handle it.
     */
    @Override
    public void onBackPressed() {
        if (!getRouter().handleBack()) {
            super.onBackPressed();
        }
    }

}
