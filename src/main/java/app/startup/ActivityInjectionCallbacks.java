package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.di.ModuleMarker;
import b.m.a.n_2;
import b.m.a.u;
import b.v.Q;

/**
 * Injects marked activities on creation, registers fragment callbacks on b.m.a.j_2 activities, and
 * passes every other lifecycle event to the tracker.
 */
public final class ActivityInjectionCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker = new ActivityTracker();
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity == null) {
            h.b.b.i_2.a("activity");
            throw null;
        }
        // Injection requires the application to implement d.a.c_2; otherwise creating a marked
        // activity throws.
        if ((activity instanceof d.a.a.a_2) || (activity instanceof ModuleMarker)) {
            Q.b((Object) activity, "activity");
            Application application = activity.getApplication();
            if (application instanceof d.a.c_2) {
                d.a.a_2<Activity> activityAndroidInjector = ((d.a.c_2) application).b();
                Q.a(activityAndroidInjector, "%s.activityInjector() returned null", application.getClass());
                activityAndroidInjector.a(activity);
            } else {
                throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), d.a.c_2.class.getCanonicalName()}));
            }
        }
        // This runs whether or not the activity itself was injected, and each activity gets its
        // own fresh callbacks.
        if (activity instanceof b.m.a.j_2) {
            n_2 supportFragmentManager = ((b.m.a.j_2) activity).g();
            FragmentInjectionCallbacks fragmentLifecycleCallbacks = new FragmentInjectionCallbacks();
            // The cast assumes this concrete manager type; any other type throws
            // ClassCastException.
            u fragmentCamera = (u) supportFragmentManager;
            fragmentCamera.o.add(new u.f_2(fragmentLifecycleCallbacks, true));
        }
    }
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
