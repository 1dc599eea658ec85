/*
 * Follows the storage-permission screen from app launch: the launcher activity starts with no
 * storage grant, and the activity it starts next must be this screen asking for
 * WRITE_EXTERNAL_STORAGE. Each test then hands a result to onRequestPermissionsResult and drains
 * the main looper before checking where the screen went. Grants move on to onboarding or the
 * drawing screen; the other cases either show the app-settings dialog or just finish.
 */
package com.gartenex.livemessage.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The storage-permission screen as Splash opens it: the user's answer to the system prompt decides
 * where it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionTest {
    /**
     * One array serves as both the set granted to the shadow and the permissions argument of the
     * result callback.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the app without storage access and opens the screen Splash starts. */
    private RuntimePermissionActivity openFromSplash() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent, so the test follows
        // whichever activity is declared as the entry point.
        Class<? extends Activity> splash = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(splash, launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        RuntimePermissionActivity activity = Robolectric.buildActivity(RuntimePermissionActivity.class, next).setup().get();
        // Fails early if the screen did not actually ask for the storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        return activity;
    }

    private void answer(RuntimePermissionActivity activity, int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The shadow is granted too, so a checkSelfPermission made after the callback agrees
            // with the reported result; a denial grants nothing.
            shadowOf(app).grantPermissions(WRITE);
        }
        // Called directly with request code 1, as the system would after its prompt; the idle then
        // runs whatever the screen posted in response, such as starting the next activity or
        // showing the dialog.
        activity.onRequestPermissionsResult(1, WRITE, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantContinuesToOnboardingOrDrawingAsSplashWould() throws Exception {
        RuntimePermissionActivity first = openFromSplash();
        answer(first, PackageManager.PERMISSION_GRANTED);
        assertTrue(first.isFinishing());
        assertEquals("com.gartenex.livemessage.onboarding.view.OnboardingActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With the "onboarding" flag set in default preferences, a grant leads to the drawing
        // screen instead of onboarding, so a fresh screen is built to see that path.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding", true).commit();
        RuntimePermissionActivity again = Robolectric.buildActivity(RuntimePermissionActivity.class, RuntimePermissionActivity.createIntent(app)).setup().get();
        answer(again, PackageManager.PERMISSION_GRANTED);
        assertEquals("com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedForGoodShowsTheDialogWhoseSettingsButtonOpensAppSettings() throws Exception {
        // The device's storage permission group, as a phone's system declares it.
        PermissionGroupInfo storage = new PermissionGroupInfo();
        // Robolectric's package manager starts with no permission groups, so the storage group and
        // the permission's membership in it are registered here; the label and icon come from the
        // framework's own resources and the assertions below expect them in the dialog.
        storage.name = "android.permission-group.STORAGE";
        storage.labelRes = app.getResources().getIdentifier("permgrouplab_storage", "string", "android");
        storage.icon = app.getResources().getIdentifier("perm_group_storage", "drawable", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(storage);
        PermissionInfo write = new PermissionInfo();
        write.name = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        write.group = storage.name;
        shadowOf(app.getPackageManager()).addPermissionInfo(write);

        RuntimePermissionActivity activity = openFromSplash();
        // With no rationale flag set, a denial keeps the screen open behind the dialog, unlike the
        // case at the end of the next test.
        answer(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        TextView body = dialog.findViewById(app.getResources().getIdentifier("description", "id", app.getPackageName()));
        // The dialog's body must contain the app's name string.
        assertTrue(body.getText().toString().contains(app.getString(app.getResources().getIdentifier("app_name", "string", app.getPackageName()))));
        TextView label = dialog.findViewById(app.getResources().getIdentifier("name", "id", app.getPackageName()));
        assertEquals(app.getString(storage.labelRes), label.getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(app.getResources().getIdentifier("icon", "id", app.getPackageName()))).getDrawable());

        // The positive button must open the system details page for this package and finish the
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void negativeButtonClosingTheSystemDialogsOrADenialThatMayBeAskedAgainCloseTheScreen() throws Exception {
        RuntimePermissionActivity denied = openFromSplash();
        answer(denied, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(denied.isFinishing());

        RuntimePermissionActivity prompting = Robolectric.buildActivity(RuntimePermissionActivity.class, RuntimePermissionActivity.createIntent(app)).setup().get();
        // No permission result is delivered here: the screen must finish on
        // ACTION_CLOSE_SYSTEM_DIALOGS alone while its request is pending.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompting.isFinishing());

        // With the rationale flag true the system would ask again, so this denial closes the
        // screen without showing the settings dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        RuntimePermissionActivity askedBefore = Robolectric.buildActivity(RuntimePermissionActivity.class, RuntimePermissionActivity.createIntent(app)).setup().get();
        answer(askedBefore, PackageManager.PERMISSION_DENIED);
        assertTrue(askedBefore.isFinishing());
    }
}
