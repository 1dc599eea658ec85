/*
 * Sets up the process when the app starts. It plants a logging tree, starts crash reporting,
 * Firebase and an app library, then builds the Dagger component graph by hand and keeps its
 * injectors and scheduler in public fields. Last, it starts a startup chain off the main thread.
 * Order matters: the scheduler must be read before the chain uses it, and baseComponent must be
 * set before activityInjector is called. activityInjector hands both the dispatching injector and
 * baseComponent to InjectorRegistry, which decides the injector each activity gets.
 */
package com.gartenex.livemessage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import dagger.internal.Preconditions;

import app.startup2.StartupTask;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.init.LibraryInitializer;
import app.startup.ActivityInjectionCallbacks;
import app.startup.AppNavigator;
import app.startup.AppStartLogger;
import app.startup.ConfigFetchCallable;
import app.startup.ConsumerWrapper;
import app.startup.CrashReportingTree;
import app.startup.ExecuteMapper;
import app.startup.ThrowableLogFunction;
import app.analytics.Analytics;
import app.rx.SchedulerProvider;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.AppInjectorFactory;
import app.di.AppModule;
import app.di.InjectorRegistry;
import app.navigation.AppNavigation;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.internal.DoubleCheck;

import io.fabric.sdk.android.Fabric;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Set;

import timber.log.Timber;

public final class LiveMessageApplication extends Application implements HasActivityInjector, HasServiceInjector {
    public SchedulerProvider threadScheduler;
    public AppComponent baseComponent;
    public DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    public DispatchingAndroidInjector<Service> dispatchingServiceInjector;
    public Lazy<Set<StartupTask>> appStartTasks;

    @Override
    @SuppressLint("CheckResult")
    public void onCreate() {
        super.onCreate();

        // Planted first, so any Timber logging in the rest of startup goes through this tree.
        Timber.plant(new CrashReportingTree());

        Fabric.with(this, new Crashlytics());

        FirebaseApp.initializeApp(this);

        FirebaseAnalytics defaultInstance = FirebaseAnalytics.getInstance(this);
        // Kotlin null check: if getInstance returned null, it throws before the static field is
        // assigned.
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "FirebaseAnalytics.getInstance(app)");
        // Published through a static field on Analytics rather than through the Dagger graph built
        // below.
        Analytics.firebaseAnalytics = defaultInstance;

        LibraryInitializer.init(this, 0);

        AppComponentImpl.AppComponentBuilderImpl builder = new AppComponentImpl.AppComponentBuilderImpl(null);
        AppNavigation navigator = new AppNavigator(this);
        builder.appNavigation = navigator;
        builder.context = this;
        // A module is only created when none was set, so a module set earlier is kept.
        if (builder.appModule == null) {
            builder.appModule = new AppModule();
        }
        // These checks throw IllegalStateException naming the missing type; the assignments just
        // above make them pass here.
        if (builder.context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        if (builder.appNavigation == null) {
            throw new IllegalStateException(AppNavigation.class.getCanonicalName() + " must be set");
        }

        AppComponentImpl appComponent = new AppComponentImpl(builder, null);
        AppInjectorFactory.Builder injectorBuilder = new AppInjectorFactory.Builder(null);
        injectorBuilder.appComponent = appComponent;
        if (injectorBuilder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        AppInjectorFactory injectorsFactory = new AppInjectorFactory(injectorBuilder, null);
        // injectorFactories() is called once for each injector, and the other three maps are
        // empty, so the factory map alone decides what can be injected.
        dispatchingActivityInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorsFactory.injectorFactories(),
                Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
        dispatchingServiceInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorsFactory.injectorFactories(),
                Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
        // DoubleCheck.lazy builds the task set on the first get() and returns that same set on
        // later calls.
        appStartTasks = DoubleCheck.lazy(injectorsFactory.initializersProvider);

        SchedulerProvider schedulerProvider = injectorsFactory.appComponent.threadScheduler();
        // A null scheduler throws NullPointerException with this message instead of failing later
        // inside the Rx chain.
        Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
        threadScheduler = schedulerProvider;
        registerActivityLifecycleCallbacks(new ActivityInjectionCallbacks());

        // activityInjector passes this field to InjectorRegistry, so it must be set before any
        // activity asks for an injector.
        baseComponent = appComponent;
        // defer runs ConfigFetchCallable again for each subscription; each item it emits is turned
        // into a Completable by ExecuteMapper. The work subscribes on the io scheduler, and the
        // result is delivered on the main thread.
        Completable start = Observable.defer(new ConfigFetchCallable<>(this))
                .flatMapCompletable(ExecuteMapper.INSTANCE)
                .subscribeOn(threadScheduler.io())
                .observeOn(threadScheduler.mainThread());

        // The returned Disposable is not kept, which is why the method suppresses CheckResult;
        // completion goes to AppStartLogger and errors go to ThrowableLogFunction through
        // ConsumerWrapper.
        start.subscribe(AppStartLogger.INSTANCE, new ConsumerWrapper(ThrowableLogFunction.INSTANCE));
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return InjectorRegistry.INSTANCE.injectorFor(dispatchingActivityInjector, baseComponent);
    }

    /**
     * Returns the lazy wrapper itself; the task set is only built when a caller calls get().
     */
    public final Lazy<Set<StartupTask>> getAppStartTasks() {
        return appStartTasks;
    }
}
