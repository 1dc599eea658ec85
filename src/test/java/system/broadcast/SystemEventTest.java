/*
 * Checks what SystemEventReceiver does while the drawing screen is open. Each scenario builds the
 * screen with storage granted, onboarding and demo marked done and no saved strokes, draws one
 * stroke through touch events, then sends a broadcast and runs the main looper until the expected
 * effect shows. Close events must store stroke_data and finish the screen, with one receiver
 * registered while it lives and none after destroy; thermal broadcasts must change the effect
 * renderer's draw interval and leave the screen open.
 */
package system.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import app.export.ExportController;
import app.export.LiveDrawingScreen;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * System broadcasts while the drawing screen shows: close events save the draft and close the
 * screen; the thermal level sets the renderer's frame rate.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemEventTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences drawing = app.getSharedPreferences("LiveDrawingPreference", 0);

    /**
     * Advances the main looper in 50 ms steps with a 5 ms sleep between them, so background
     * threads can post results before the next step; ms = 120 runs three steps, at t = 0, 50 and
     * 100.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(5_000_000);
        }
    }

    /** The drawing screen from its own intent, past the intro, with one stroke drawn. */
    private ActivityController<LiveDrawingExportActivity> drawnScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding", true).commit();
        // Removing stroke_data ensures that a value found later was written during this run.
        drawing.edit().putBoolean("demo_played", true).remove("stroke_data").commit();
        ActivityController<LiveDrawingExportActivity> screen = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(app)).setup();
        // Lets the screen finish its start-up before the pad view is fetched.
        idle(1500);
        android.view.View pad = presenter(screen.get()).drawingView.drawingView;
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), fourteen moves 10 ms apart ending at (146,76) for i = 14,
        // then up at (160,80).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i < 15; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 9, 20 + i * 4, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 160, 80, 0));
        idle(500);
        return screen;
    }

    private static ExportController presenter(LiveDrawingExportActivity activity) {
        // The drawing screen is the first controller on the router's backstack.
        return ((LiveDrawingScreen) activity.getRouter().getBackstack().get(0).controller()).liveDrawingController;
    }

    /**
     * Counts only SystemEventReceiver instances, so other registered receivers do not affect the
     * one-while-open and none-after-destroy checks.
     */
    private int receivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            count += wrapper.broadcastReceiver instanceof SystemEventReceiver ? 1 : 0;
        }
        return count;
    }

    /** Sends the broadcast and runs the looper until the effect shows, for at most about 5 s. */
    private void send(Intent intent, BooleanSupplier effect) {
        app.sendBroadcast(intent);
        // At most 100 rounds of idle(50) plus a 50 ms sleep; the action string becomes the failure
        // message.
        for (int i = 0; i < 100 && !effect.getAsBoolean(); i++) {
            idle(50);
            LockSupport.parkNanos(50_000_000);
        }
        assertTrue(intent.getAction(), effect.getAsBoolean());
    }

    @Test
    public void shareHomeKeyScreenOffAndLockTaskSaveTheDraftAndCloseTheScreen() {
        Intent[] events = {
                new Intent("action_share_chosen_component"),
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"),
                new Intent(Intent.ACTION_SCREEN_OFF),
                new Intent("com.samsung.android.action.LOCK_TASK_MODE"),
        };
        for (Intent event : events) {
            ActivityController<LiveDrawingExportActivity> screen = drawnScreen();
            assertEquals(1, receivers());
            send(event, () -> screen.get().isFinishing());
            assertNotNull(event.getAction(), drawing.getString("stroke_data", null));
            // Destroying the activity must unregister its receiver, checked before the next event
            // builds a fresh screen.
            screen.pause().stop().destroy();
            assertEquals(0, receivers());
        }
    }

    @Test
    public void thermalLevelSetsTheFrameRateAndLeavesTheScreenOpen() {
        LiveDrawingExportActivity activity = drawnScreen().get();
        // Pairs of level and expected interval in ms: level 2 gives 1000/20 = 50, 0 gives 40, and
        // -1 gives 33 after integer division.
        int[][] levelToInterval = {{2, 1000 / 20}, {0, 1000 / 25}, {-1, 1000 / 30}};
        for (int[] pair : levelToInterval) {
            send(new Intent("com.samsung.intent.action.CHECK_SIOP_LEVEL").putExtra("siop_level_broadcast", pair[0]),
                    () -> presenter(activity).effectRenderer.drawInterval == pair[1]);
        }
        // One more second confirms that no thermal broadcast closes the screen later.
        idle(1000);
        assertFalse(activity.isFinishing());
    }
}
