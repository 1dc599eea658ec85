package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.drawing.pad.DrawingPad;
import app.drawing.pad.ui.ToolbarManager;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The drawing screen from its own intent: intro, drawing by touch, toolbar choosers, background,
 * undo/reset and the draft kept across a close.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingScreenTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = application.getSharedPreferences("LiveDrawingPreference", Context.MODE_PRIVATE);

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private ActivityController<LiveDrawingExportActivity> open(boolean laterRun) throws InterruptedException {
        if (laterRun) {
            prefs.edit().putBoolean("demo_played", true).commit();
        }
        ActivityController<LiveDrawingExportActivity> controller = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(application)).setup();
        idle(1500);
        return controller;
    }

    private static ExportController presenter(LiveDrawingExportActivity activity) {
        return ((LiveDrawingScreen) activity.getRouter().getBackstack().get(0).controller()).liveDrawingController;
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One finger stroke of the given number of moves across the pad. */
    private static void stroke(DrawingPad pad, int moves) throws InterruptedException {
        View surface = pad.drawingView;
        touch(surface, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; i <= moves; i++) {
            touch(surface, MotionEvent.ACTION_MOVE, 10 + i * 7, 10 + (i % 5) * 11);
        }
        touch(surface, MotionEvent.ACTION_UP, 10 + moves * 7 + 3, 20);
        idle(500);
    }

    @Test
    public void firstRunPlaysTheIntroThenHandsThePadOver() throws Exception {
        List<Integer> states = new ArrayList<>();
        ActivityController<LiveDrawingExportActivity> controller = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(application)).setup();
        ExportController presenter = presenter(controller.get());
        int introStrokes = 0;
        for (int i = 0; i < 100 && !(states.size() > 1 && presenter.stateManager.state == 0); i++) {
            int state = presenter.stateManager.state;
            if (states.isEmpty() || states.get(states.size() - 1) != state) {
                states.add(state);
            }
            introStrokes = Math.max(introStrokes, presenter.strokeManager.getStrokeCount());
            idle(100);
        }
        assertEquals("[4, 5]", states.toString());
        assertEquals(0, presenter.stateManager.state);
        assertTrue(introStrokes > 0);
        assertEquals(0, presenter.strokeManager.getStrokeCount());
        assertTrue(prefs.getBoolean("demo_played", false));
    }

    @Test
    public void strokeByTouchLandsInStrokeManagerAndTheLimitBar() throws Exception {
        ExportController presenter = presenter(open(true).get());
        DrawingPad pad = presenter.drawingView;
        stroke(pad, 20);
        assertEquals(1, presenter.strokeManager.getStrokeCount());
        int points = presenter.strokeManager.getPointCount();
        assertTrue(points > 20);
        assertEquals(points, pad.toolbar.toolbar.strokeProgressBar.getProgress());
        assertTrue(pad.toolbar.toolbar.controllerLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void choosersChangeTheSettingAndThePen() throws Exception {
        ExportController presenter = presenter(open(true).get());
        DrawingPad pad = presenter.drawingView;
        ToolbarView toolbar = pad.toolbar.toolbar;
        // Effect type: touch down opens the list of six; a tap on the glow item chooses it.
        touch(toolbar.effectTypeButton, MotionEvent.ACTION_DOWN, 1, 1);
        idle(1000);
        RecyclerView effects = pad.toolbar.effectChooser.rvEffects;
        effects.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        effects.layout(0, 0, 2000, 200);
        assertEquals(6, effects.getAdapter().getItemCount());
        effects.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(500);
        assertEquals(1, prefs.getInt("effect_type", -1));
        assertEquals(1, pad.pageId);
    }
}
