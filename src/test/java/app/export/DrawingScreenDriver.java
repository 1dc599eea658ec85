package app.export;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.drawing.pad.DrawingPad;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the drawing screen tests: the screen from its own intent, a finger on the pad
 * through the window, and bounded waiting for the GL stand-in and Rx io threads.
 */
public final class DrawingScreenDriver {
    private DrawingScreenDriver() {
    }

    /** Opens the screen as on any run after the first (the intro has been played). */
    public static ActivityController<LiveDrawingExportActivity> open() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("LiveDrawingPreference", Context.MODE_PRIVATE).edit().putBoolean("demo_played", true).commit();
        ActivityController<LiveDrawingExportActivity> controller = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(application)).setup();
        DrawingPad pad = presenter(controller.get()).drawingView;
        waitUntil(() -> pad.drawingView.isShown() && pad.renderer.overlayRenderer != null);
        return controller;
    }

    public static ExportController presenter(LiveDrawingExportActivity activity) {
        return ((LiveDrawingScreen) activity.getRouter().getBackstack().get(0).controller()).liveDrawingController;
    }

    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Idles the main looper until done holds; the GL stand-in and Rx io work on their own threads. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // What the touch posted runs before the next event, as on a device.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at the view's centre, through its window. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        touch(view.getRootView(), MotionEvent.ACTION_UP, x, y);
    }

    /** A finger on the pad, through the activity's window; x and y are pad coordinates. */
    public static void touchPad(DrawingPad pad, int action, float x, float y) {
        int[] at = new int[2];
        pad.drawingView.getLocationInWindow(at);
        touch(pad.activity.getWindow().getDecorView(), action, at[0] + x, at[1] + y);
    }

    /** One finger stroke of the given number of moves across the pad. */
    public static void stroke(DrawingPad pad, int moves) throws InterruptedException {
        touchPad(pad, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; i <= moves; i++) {
            touchPad(pad, MotionEvent.ACTION_MOVE, 10 + (i % 30) * 7, 10 + (i % 5) * 11);
        }
        touchPad(pad, MotionEvent.ACTION_UP, 20, 20);
        idle(500);
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 3000, 300);
    }
}
