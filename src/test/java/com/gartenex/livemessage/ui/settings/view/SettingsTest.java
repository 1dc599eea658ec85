/*
 * Covers SettingsActivity's chat-head switch and its three navigation rows. With overlay
 * permission, each tap on the switch writes the "chathead" preference and starts or stops
 * LiveDrawingService, and a newly opened Settings shows the switch as the preference left it.
 * Without the permission, the tap opens the system overlay page for this package and changes
 * neither the preference nor the service. The row test checks which class each row launches.
 */
package com.gartenex.livemessage.ui.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.di.AppComponentImpl;
import com.gartenex.livemessage.LiveMessageApplication;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Settings as the drawing toolbar opens it: the chat-head switch and the three rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Settings is opened from the drawing screen, which has picked its colours by then. */
    @Before
    public void drawingScreenPickedItsColours() {
        ((AppComponentImpl) ((LiveMessageApplication) app).baseComponent).getSessionStore().createPalette(app, 0);
    }

    /**
     * Each call builds a new resumed activity; the first test uses a second one to check that the
     * switch state survives a reopen.
     */
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.IntentFactory.createIntent(app)).setup().get();
    }

    private View view(SettingsActivity activity, String id) {
        return activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    /**
     * Reads what the switch writes; false is both the default here and the state before any tap.
     */
    private boolean chatHead() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("chathead", false);
    }

    @Test
    public void chatHeadSwitchWritesThePreferenceAndRunsTheChatHead() {
        // Sets what Settings.canDrawOverlays returns, which decides between toggling the service
        // and opening the permission page.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity activity = open();
        view(activity, "sChatHead").performClick();
        // Runs work posted by the click before the preference and service are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chatHead());
        assertEquals("com.gartenex.livemessage.LiveDrawingService", shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(((SwitchCompat) view(open(), "sChatHead")).isChecked());

        view(activity, "sChatHead").performClick();
        assertFalse(chatHead());
        assertEquals("com.gartenex.livemessage.LiveDrawingService", shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void chatHeadSwitchWithoutOverlayPermissionOpensTheOverlaySettings() {
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = open();
        view(activity, "sChatHead").performClick();
        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        assertFalse(chatHead());
        // getNextStartedService returns null when nothing was started, so this proves the service
        // stayed off.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingsActivity activity = open();
        view(activity, "tvAbout").performClick();
        assertEquals("com.gartenex.livemessage.ui.about.AboutActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view(activity, "tvRemoveWatermark").performClick();
        assertEquals("com.gartenex.livemessage.business.purchase.view.PurchaseActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view(activity, "tvRestorePurchase").performClick();
        assertEquals("com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
