package app.startup;

import android.os.Bundle;
import android.util.Log;

import app.di.ModuleMarker;
import b.m.a.n_2;
import b.v.Q;

/**
 * Injects fragments that implement ModuleMarker, using the nearest injector found above them;
 * other fragments pass through untouched.
 */
public final class FragmentInjectionCallbacks extends n_2.b_2 {
    @Override
    public void b(n_2 fm, b.m.a.h_2 fragment, Bundle bundle) {
        if (fm == null) {
            h.b.b.i_2.a("fm");
            throw null;
        }
        if (fragment == null) {
            h.b.b.i_2.a("fragment");
            throw null;
        }
        // Only ModuleMarker fragments get past this point; all others return without any lookup.
        if (!(fragment instanceof ModuleMarker)) {
            return;
        }
        Q.b(fragment, "fragment");
        b.m.a.h_2 currentFragment = fragment;
        Object injector = null;
        // Walk up the parent fragments, then fall back to the activity and its application
        do {
            // The first step already moves away from the fragment, so a fragment is never its own
            // injector.
            currentFragment = currentFragment.q();
            if (currentFragment == null) {
                b.m.a.j_2 activity = fragment.e();
                if (activity instanceof d.a.a.a_2) {
                    injector = activity;
                } else if (activity.getApplication() instanceof d.a.a.a_2) {
                    injector = activity.getApplication();
                } else {
                    // With no injector anywhere in the chain, creation fails instead of leaving
                    // the fragment uninjected.
                    throw new IllegalArgumentException(String.format("No injector was found for %s", new Object[]{fragment.getClass().getCanonicalName()}));
                }
            } else if (currentFragment instanceof d.a.a.a_2) {
                injector = currentFragment;
            } else {
                // Injector is still null here, so the loop repeats one level further up.
                continue;
            }
        } while (injector == null);
        d.a.a.a_2 hasSupportFragmentInjector = (d.a.a.a_2) injector;
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s", new Object[]{fragment.getClass().getCanonicalName(), hasSupportFragmentInjector.getClass().getCanonicalName()}));
        }
        d.a.a_2<b.m.a.h_2> fragmentAndroidInjector = hasSupportFragmentInjector.f();
        Q.a(fragmentAndroidInjector, "%s.supportFragmentInjector() returned null", hasSupportFragmentInjector.getClass());
        fragmentAndroidInjector.a(fragment);
    }
}
