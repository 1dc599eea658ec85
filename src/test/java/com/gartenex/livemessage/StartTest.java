/*
 * Checks where the launcher's first activity sends the user. launch() takes the launcher intent
 * from the package manager, builds that activity through setup, asserts that it finished, and
 * returns the activity it recorded as started. The tests differ only in the storage permissions
 * and the stored "onboarding" flag they set before launching.
 */
package com.gartenex.livemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the launcher's Splash routes to the permission screen, onboarding or the
 * drawing screen, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Setup runs the whole create, start and resume sequence, in which Splash makes its
        // choice.
        Activity splash = Robolectric.buildActivity(type, intent).setup().get();
        assertTrue(splash.isFinishing());
        // Only the next recorded start is returned; a second launch in the same test returns the
        // start made by that second Splash.
        return shadowOf(app).getNextStartedActivity();
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void withoutStorageSplashOpensThePermissionScreen() throws Exception {
        assertEquals("com.gartenex.livemessage.ui.permission.RuntimePermissionActivity", launch().getComponent().getClassName());
    }

    @Test
    public void freshInstallOpensOnboardingThenTheDrawingScreen() throws Exception {
        grantStorage();
        assertEquals("com.gartenex.livemessage.onboarding.view.OnboardingActivity", launch().getComponent().getClassName());
        // commit writes synchronously, so the second launch right after reads the flag as true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding", true).commit();
        assertEquals("com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity", launch().getComponent().getClassName());
    }
}
