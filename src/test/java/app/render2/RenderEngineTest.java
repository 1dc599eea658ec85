/*
 * Drives the drawing screen's render engine under Robolectric, with events queued to the drawing
 * view run on its own thread. openDrawingScreen skips the intro, starts the activity and takes the
 * screen, its pad and the renderer. It waits for the scene, effect chain and background to exist
 * with state 0, then drains the GL queue and waits until the renderer is idle. drawStroke feeds
 * synthetic touch events to the pad's surface. awaitGlQueue queues a latch behind earlier events,
 * and chainData sums particle and trail counts over the effect chain. The tests cover stroke and
 * preview replay, the point budget, a touch stopping preview, the effect chooser, background
 * kinds, the screen-off still frame and the thermal draw interval.
 */
package app.render2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.background.BitmapBackground;
import app.background.BitmapSource;
import app.background.FrameSequenceSource;
import app.background.GradientBackground;
import app.background.ImageSequenceBackground;
import app.draw.brush.EffectNode;
import app.draw.brush.InkPenBrush;
import app.draw.brush.ParticleEffect;
import app.draw.brush.TrailEffect;
import app.drawing.pad.DrawingPad;
import app.export.LiveDrawingScreen;
import app.model2.ImageSource;
import app.render.StrokePreviewController;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

/** The render engine as the drawing screen drives it on the GL stand-in's thread. */
@RunWith(RobolectricTestRunner.class)
public class RenderEngineTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private LiveDrawingScreen screen;
    private DrawingPad pad;
    private CameraController renderer;

    /**
     * Polls up to 250 times, each round idling the main looper 20 ms and sleeping 20 ms, so about
     * 5 s of wall time passes before the final assert fails. The sleep lets the other thread make
     * progress between polls.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The drawing screen past its intro, its renderer's surface made and its chain built. */
    private void openDrawingScreen() throws InterruptedException {
        // demo_played is set before the activity is built, so the screen opens as on a later run.
        application.getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
        LiveDrawingExportActivity activity = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(application)).setup().get();
        screen = (LiveDrawingScreen) activity.getRouter().getBackstack().get(0).controller();
        pad = screen.liveDrawingController.drawingView;
        renderer = pad.renderer;
        await(() -> renderer.sceneReady && renderer.overlayRenderer != null && renderer.previewRenderer != null
                && screen.liveDrawingController.stateManager.state == 0);
        // The new surface restores the (empty) scene first.
        awaitGlQueue();
        // isBusy is checked only after the queue drains, so a restore still in flight is waited
        // out.
        await(() -> !CameraController.isBusy(renderer));
    }

    private void drawStroke() {
        drawStroke(12);
    }

    /** A finger stroke of the given number of moves, back and forth across the pad. */
    private void drawStroke(int moves) {
        View surface = pad.drawingView;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 60, 0));
        for (int i = 1; i <= moves; i++) {
            // Move i goes to x = 60 + |i mod 24 - 12| * 15 and y = 60 + (i mod 13) * 10, 16 ms
            // apart. For i = 1 that is x = 225, y = 70; for i = 12, x = 60, y = 180; for i = 24, x
            // = 240. So x swings between 60 and 240.
            int x = 60 + Math.abs(i % 24 - 12) * 15;
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 60 + i % 13 * 10, 0));
        }
        // The up event comes one 16 ms step after the last move, at (240, 180).
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 16 + 16, MotionEvent.ACTION_UP, 240, 180, 0));
    }

    /** Waits until the GL thread has run every event queued so far. */
    private void awaitGlQueue() throws InterruptedException {
        // The countdown is queued after every earlier event, so it fires only once they have run.
        // The 5 s bound keeps a stalled thread from hanging the test.
        CountDownLatch queued = new CountDownLatch(1);
        pad.drawingView.queueEvent(queued::countDown);
        assertTrue(queued.await(5, TimeUnit.SECONDS));
    }

    private int chainData() {
        int total = 0;
        // Walks from overlayRenderer along next, adding active particles and trail points. Other
        // node kinds add nothing, so a missing chain gives 0.
        for (EffectNode node = renderer.overlayRenderer; node != null; node = node.next) {
            if (node instanceof ParticleEffect) total += ((ParticleEffect) node).particleSystem.activeCount;
            if (node instanceof TrailEffect) total += ((TrailEffect) node).trailBuffer.count;
        }
        return total;
    }

    @Test
    public void strokeGrowsTheChainAndPreviewReplaysIt() throws Exception {
        openDrawingScreen();
        assertEquals(0, chainData());
        drawStroke();
        awaitGlQueue();
        int drawn = chainData();
        assertTrue(drawn > 0);
        // The particle buffer is copied now, because the replay rewrites the live array in place.
        float[] live = ((ParticleEffect) renderer.overlayRenderer).particleSystem.data.clone();

        // The preview resets the chain and feeds the stroke's points to it again: as many
        // particles, written anew. Frames wait for the looper, so that the toolbar's hide animation
        // can't move the clock past the replay's end before state 1 is seen.
        ShadowChoreographer.setPaused(true);
        pad.toolbar.toolbar.previewButton.performClick();
        await(() -> screen.liveDrawingController.stateManager.state == 1);
        await(() -> screen.liveDrawingController.stateManager.state == 0);
        // Same total as before means the replay rebuilt exactly the drawn particles. The differing
        // data means they were written again rather than kept.
        assertEquals(drawn, chainData());
        assertFalse(Arrays.equals(live, ((ParticleEffect) renderer.overlayRenderer).particleSystem.data));
    }

    @Test
    public void pointBudgetCutsTheStrokeAndATouchStopsThePreview() throws Exception {
        // effect_type 0 is stored before the screen opens, so the chain is built from that choice.
        application.getSharedPreferences("LiveDrawingPreference", 0).edit().putInt("effect_type", 0).commit();
        openDrawingScreen();
        drawStroke(700);
        // 700 long moves produce more points than the history keeps, and its count stops at
        // exactly 3000.
        assertEquals(3000, pad.pageHistory.getPointCount());
        awaitGlQueue();
        int drawn = chainData();

        // A touch stops the preview part way; the whole drawing is then restored at once.
        pad.toolbar.toolbar.previewButton.performClick();
        await(() -> screen.liveDrawingController.stateManager.state == 1);
        long t = SystemClock.uptimeMillis();
        // A new DOWN during state 1 ends the preview. A stepCount below 3000 shows the replay had
        // not reached every point.
        pad.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 60, 0));
        await(() -> screen.liveDrawingController.stateManager.state == 0);
        assertTrue(pad.drawingController.stepCount < 3000);
        awaitGlQueue();
        // After the queue drains the chain total equals the pre-preview total, so the rest of the
        // drawing was restored in one step.
        assertEquals(drawn, chainData());
    }

    @Test
    public void effectChooserRebuildsTheChain() throws Exception {
        openDrawingScreen();
        View button = pad.toolbar.toolbar.effectTypeButton;
        long t = SystemClock.uptimeMillis();
        // The button is tapped through raw events, a down and an up 50 ms apart at (5, 5).
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        RecyclerView list = pad.toolbar.effectChooser.rvEffects;
        await(() -> list.getChildCount() > 0);
        // The first effect replaces the chain with a single TrailEffect fed by InkPenBrush and no
        // next node.
        list.getChildAt(0).performClick();
        await(() -> renderer.overlayRenderer instanceof TrailEffect);
        assertTrue(renderer.overlayRenderer.provider instanceof InkPenBrush);
        assertNull(renderer.overlayRenderer.next);
        drawStroke();
        await(() -> chainData() > 0);
    }

    @Test
    public void backgroundChoiceReachesApplyStateWithItsKind() throws Exception {
        openDrawingScreen();
        // The default background is a gradient. A one-bitmap ImageSource becomes a
        // BitmapBackground whose source holds that same bitmap instance.
        assertTrue(renderer.previewRenderer instanceof GradientBackground);
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        screen.onBackgroundSelected(new ImageSource(picture));
        await(() -> renderer.previewRenderer instanceof BitmapBackground);
        assertSame(picture, ((BitmapSource) renderer.previewRenderer.provider).bitmap);

        // An animated background replays the drawing over it, then hold points that play only
        // the background: the chain gets the stroke's particles and no more.
        drawStroke();
        awaitGlQueue();
        int drawn = chainData();
        StrokePreviewController controller = pad.drawingController;
        screen.onBackgroundSelected(new ImageSource(Arrays.asList(picture, picture), 10));
        // The wait needs stepCount past the point count, meaning the hold points are playing, and
        // the controller's touch listener on the surface.
        await(() -> controller.stepCount > pad.pageHistory.getPointCount()
                && shadowOf(pad.drawingView).getOnTouchListener() == controller.mTouchListener);
        awaitGlQueue();
        assertEquals(2, ((FrameSequenceSource) renderer.previewRenderer.provider).frameCount);
        // frameCount 2 matches the two bitmaps. The total equals drawn because the hold points add
        // no particles.
        assertEquals(drawn, chainData());
    }

    @Test
    public void screenOffClosesOnAStillFrameOfTheSurfaceSize() throws Exception {
        openDrawingScreen();
        // After SCREEN_OFF the pad's screenBlocker gets a bitmap background matching the surface's
        // width and height.
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        await(() -> pad.screenBlocker.getBackground() instanceof BitmapDrawable);
        Bitmap frame = ((BitmapDrawable) pad.screenBlocker.getBackground()).getBitmap();
        assertEquals(pad.drawingView.getWidth(), frame.getWidth());
        assertEquals(pad.drawingView.getHeight(), frame.getHeight());
    }

    @Test
    public void thermalLevelSetsTheDrawInterval() throws Exception {
        openDrawingScreen();
        // 33 is the starting interval. putExtra changes the same intent, so the second send
        // carries level 0 and gives 40 after level 2 gave 50. The third send is a fresh intent
        // with no level and gives 33 again. Each idle runs the receiver before the read.
        assertEquals(33, renderer.drawInterval);
        Intent siop = new Intent("com.samsung.intent.action.CHECK_SIOP_LEVEL");
        application.sendBroadcast(siop.putExtra("siop_level_broadcast", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, renderer.drawInterval);
        application.sendBroadcast(siop.putExtra("siop_level_broadcast", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, renderer.drawInterval);
        application.sendBroadcast(new Intent("com.samsung.intent.action.CHECK_SIOP_LEVEL"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33, renderer.drawInterval);
    }
}
