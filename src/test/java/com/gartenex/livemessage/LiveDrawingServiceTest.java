/*
 * Drives the chat head and the push path through the real Settings screen, service and drawing
 * screen under Robolectric, then checks what the shadows recorded: started and stopped services,
 * started activities, the foreground notification, the windows added and the notifications posted.
 * Robolectric records a startService or stopService call instead of running it, so the tests build
 * the service themselves from the recorded intent. overlay() filters the window manager's views by
 * window type, so each test counts only views placed above other apps. ShownToast takes effect
 * only in the test that names it in @Config.
 */
package com.gartenex.livemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.di.AppComponentImpl;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The chat head: the Settings switch runs the service, which floats a head over other apps; a tap
 * on it opens the drawing screen, which stops the service while it shows. And a push: the
 * messaging service shows a message's notification part.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDrawingServiceTest {
    /**
     * The application's component graph is reached through this instance by a cast to
     * LiveMessageApplication, and the recorded intents are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Compared as a string with the class name of each recorded intent's component.
     */
    private static final String SERVICE = "com.gartenex.livemessage.LiveDrawingService";

    /** The views added to the window manager above other apps. */
    private List<View> overlay() {
        List<View> views = new ArrayList<>();
        // Lists every view added through the application's window manager, whatever its window
        // type.
        for (View view : ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            // Only overlay-type windows are kept, so views added with any other window type do not
            // change the counts the tests assert.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                views.add(view);
            }
        }
        return views;
    }

    /**
     * Robolectric's text toasts have no view; on the device the hint's view is shown until it is
     * cancelled, which the drawing screen's two-press exit reads.
     */
    @Implements(Toast.class)
    public static class ShownToast extends ShadowToast {
        private View view;

        @Implementation
        protected View getView() {
            // The view is made once and then reused, so every getView call returns the same
            // object; isShown is read at call time, so it turns false as soon as the toast is
            // cancelled.
            if (view == null) {
                view = new View(RuntimeEnvironment.getApplication()) {
                    @Override
                    public boolean isShown() {
                        return !isCancelled();
                    }
                };
            }
            return view;
        }
    }

    @Test
    public void switchOnShowsTheHeadATapOpensTheDrawingScreenAndSwitchOffRemovesIt() {
        // With the overlay permission granted, the service can add its head; the test at the end
        // of this file denies it instead.
        ShadowSettings.setCanDrawOverlays(true);
        ((AppComponentImpl) ((LiveMessageApplication) app).baseComponent).getSessionStore().createPalette(app, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.IntentFactory.createIntent(app)).setup().get();
        // The first click turns the switch on and records a service start; the second click,
        // further down, turns it off and records a stop.
        settings.findViewById(R.id.sChatHead).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SERVICE, started.getComponent().getClassName());
        // Flags 0 and start id 1 for a single first start, built from the recorded intent so the
        // extras Settings put in it reach the service.
        ServiceController<LiveDrawingService> service = Robolectric.buildService(LiveDrawingService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(1, overlay().size());

        // A click on the one overlay view stands for the user's tap on the head.
        overlay().get(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveDrawingExportActivity.class.getName(), opened.getComponent().getClassName());
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the
        // service is such a context.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        settings.findViewById(R.id.sChatHead).performClick();
        // Recording the stop does not destroy the service, so the test destroys it next; the head
        // is expected to be gone only after that.
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(overlay().isEmpty());
    }

    /** A push as the README delivers it: the manifest's messaging service, the message's keys as extras. */
    private void push(String... keys) throws Exception {
        // The action is the Firebase messaging event, limited to this app's package so only its
        // own manifest entries can match.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The class is taken from whichever service the manifest declares for that action; if none
        // matches, resolveService returns null and this line throws.
        intent.setClassName(app, app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // The arguments are read as key, value pairs; an odd count would throw at keys[i + 1].
        for (int i = 0; i < keys.length; i += 2) {
            intent.putExtra(keys[i], keys[i + 1]);
        }
        // The resolved name is loaded and narrowed to a Service subclass so Robolectric can build
        // and start it like any other service.
        Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().startCommand(0, 1);
    }

    @Test
    public void aPushWithTitleAndBodyShowsThemAndADataOnlyPushShowsNothing() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The gcm.notification title and body keys form a push with a notification part.
        push("from", "sender", "gcm.notification.title", "New drawing", "gcm.notification.body", "Ann drew you a heart");
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New drawing", shadowOf(shown).getContentTitle());
        assertEquals("Ann drew you a heart", shadowOf(shown).getContentText());
        // The notification's channel must already be registered with the manager, and a small icon
        // must be set.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertNotNull(shown.getSmallIcon());

        // This push has only data keys, so the count staying at 1 shows it posted nothing.
        push("from", "sender", "drawing", "42");
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void withoutTheOverlayPermissionTheServiceStopsItselfWithoutAHead() {
        ShadowSettings.setCanDrawOverlays(false);
        LiveDrawingService service = Robolectric.buildService(LiveDrawingService.class, LiveDrawingService.createIntent(app)).create().startCommand(0, 1).get();
        // The service ends itself in its start command when the permission is missing, before it
        // adds any view.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(overlay().isEmpty());
    }

    @Test
    @Config(shadows = ShownToast.class)
    public void drawingScreenStopsTheServiceAndItsBackExitStartsItAgain() {
        // These are the two permissions Splash checks before it routes past the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The chat-head setting is stored as on, the state in which the drawing screen's stop and
        // its restart on exit are asserted.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("chathead", true).commit();
        app.getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
        ActivityController<LiveDrawingExportActivity> screen = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(app)).setup();
        // Building the screen through setup is enough to stop the service.
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Twenty rounds of 100 ms move the main looper's clock 2 s ahead before the first back
        // press.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The first press starts nothing; under ShownToast its hint stays shown until cancelled,
        // so the second press counts as the confirming one.
        screen.get().onBackPressed();
        assertNull(shadowOf(app).getNextStartedService());
        screen.get().onBackPressed();
        assertEquals(SERVICE, shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The close waits for the renderer's last frame, drawn on its own thread.
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // idleFor only moves Robolectric's clock, so this real 50 ms pause lets the renderer
            // thread move on; both together allow roughly 5 s of wall time.
            LockSupport.parkNanos(50_000_000);
        }
        assertTrue(screen.get().isFinishing());
    }
}
