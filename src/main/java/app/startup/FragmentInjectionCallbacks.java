/*
 * Injects fragments that implement ModuleMarker just before they are created. It looks for the
 * nearest HasSupportFragmentInjector, trying ancestor fragments from the direct parent upward,
 * then the host activity, then the application, and uses that holder's fragment injector. If none
 * qualifies, the fragment is rejected with an exception.
 */
package app.startup;

import android.os.Bundle;
import android.util.Log;

import app.di.ModuleMarker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import b.v.Q;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment fragment, Bundle bundle) {
        if (fm == null) {
            Intrinsics.checkParameterIsNotNull(fm, "fm");
            throw null;
        }
        if (fragment == null) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            throw null;
        }
        // Unmarked fragments are left alone, with no injector lookup.
        if (!(fragment instanceof ModuleMarker)) {
            return;
        }
        Q.b(fragment, "fragment");
        Fragment currentFragment = fragment;
        Object injector = null;
        // Walk up the parent fragments, then fall back to the activity and its application
        do {
            // The fragment itself is never checked; the search starts at its parent. Example: with
            // C inside B inside A, and only A providing an injector, the loop checks B, then A,
            // and injects from A.
            currentFragment = currentFragment.getParentFragment();
            if (currentFragment == null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof HasSupportFragmentInjector) {
                    injector = activity;
                } else if (activity.getApplication() instanceof HasSupportFragmentInjector) {
                    injector = activity.getApplication();
                } else {
                    throw new IllegalArgumentException(String.format("No injector was found for %s", new Object[]{fragment.getClass().getCanonicalName()}));
                }
            } else if (currentFragment instanceof HasSupportFragmentInjector) {
                injector = currentFragment;
            } else {
                // continue jumps to the loop condition, where injector is still null, so the walk
                // moves up one more parent.
                continue;
            }
        } while (injector == null);
        HasSupportFragmentInjector hasSupportFragmentInjector = (HasSupportFragmentInjector) injector;
        // The debug message is built only when debug logging is enabled for this tag.
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s", new Object[]{fragment.getClass().getCanonicalName(), hasSupportFragmentInjector.getClass().getCanonicalName()}));
        }
        AndroidInjector<Fragment> fragmentAndroidInjector = hasSupportFragmentInjector.supportFragmentInjector();
        Q.a(fragmentAndroidInjector, "%s.supportFragmentInjector() returned null", hasSupportFragmentInjector.getClass());
        fragmentAndroidInjector.inject(fragment);
    }
}
