/*
 * Activity creation is the only event handled here, and within it injection runs before the
 * fragment callbacks are registered. An activity counts as marked when it implements
 * HasSupportFragmentInjector or ModuleMarker. One ActivityTracker lives as long as this callbacks
 * object and receives the six remaining events unchanged.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.di.ModuleMarker;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import b.v.Q;
import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;
import kotlin.jvm.internal.Intrinsics;

/**
 * Injects marked activities on creation, registers fragment callbacks on FragmentActivity activities, and
 * passes every other lifecycle event to the tracker.
 */
public final class ActivityInjectionCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Created with this object and shared by every activity it observes.
     */
    public final ActivityTracker tracker = new ActivityTracker();
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        // Injection requires the application to implement HasActivityInjector; otherwise creating a marked
        // activity throws.
        if ((activity instanceof HasSupportFragmentInjector) || (activity instanceof ModuleMarker)) {
            Q.b((Object) activity, "activity");
            Application application = activity.getApplication();
            // The injector comes from the application, so one application-level injector serves
            // every marked activity.
            if (application instanceof HasActivityInjector) {
                AndroidInjector<Activity> activityAndroidInjector = ((HasActivityInjector) application).activityInjector();
                Q.a(activityAndroidInjector, "%s.activityInjector() returned null", application.getClass());
                activityAndroidInjector.inject(activity);
            } else {
                throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()}));
            }
        }
        // Runs for every FragmentActivity, marked or not, and each creation registers a new
        // instance on that activity's own fragment manager.
        if (activity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentInjectionCallbacks fragmentLifecycleCallbacks = new FragmentInjectionCallbacks();
            // Passing true asks for callbacks on fragments nested in child fragment managers as
            // well, not only on top-level ones.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        }
    }
    /**
     * Events other than creation go straight to the tracker with their arguments unchanged; the
     * activity is not null-checked here.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.onActivityDestroyed(activity);
    }
    @Override
    public void onActivityPaused(Activity activity) {
        tracker.onActivityPaused(activity);
    }
    @Override
    public void onActivityResumed(Activity activity) {
        tracker.onActivityResumed(activity);
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        tracker.onActivitySaveInstanceState(activity, bundle);
    }
    @Override
    public void onActivityStarted(Activity activity) {
        tracker.onActivityStarted(activity);
    }
    @Override
    public void onActivityStopped(Activity activity) {
        tracker.onActivityStopped(activity);
    }
}
