package com.gartenex.livemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import app.di.AppComponentImpl;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The chat head: the Settings switch runs the service, which floats a head over other apps; a tap
 * on it opens the drawing screen, which stops the service while it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDrawingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String SERVICE = "com.gartenex.livemessage.LiveDrawingService";

    /** The service started by the switch, as the system would run it for that intent. */
    private LiveDrawingService switchOn() {
        ((AppComponentImpl) ((LiveMessageApplication) app).baseComponent).getSessionStore().createPalette(app, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.IntentFactory.createIntent(app)).setup().get();
        settings.findViewById(R.id.sChatHead).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SERVICE, started.getComponent().getClassName());
        return Robolectric.buildService(LiveDrawingService.class, started).create().startCommand(0, 1).get();
    }

    private List<View> overlay() {
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void switchOnShowsTheHeadInTheForegroundAndATapOpensTheDrawingScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        LiveDrawingService service = switchOn();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        List<View> views = overlay();
        assertEquals(1, views.size());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).type);

        views.get(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveDrawingExportActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutTheOverlayPermissionTheServiceStopsItselfWithoutAHead() {
        ShadowSettings.setCanDrawOverlays(false);
        LiveDrawingService service = Robolectric.buildService(LiveDrawingService.class, LiveDrawingService.createIntent(app)).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(overlay().isEmpty());
    }

    @Test
    public void drawingScreenStopsTheServiceAndItsBackExitStartsItAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("chathead", true).commit();
        app.getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
        ActivityController<LiveDrawingExportActivity> screen = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(app)).setup();
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        screen.get().onBackPressed();
        screen.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(SERVICE, shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }
}
