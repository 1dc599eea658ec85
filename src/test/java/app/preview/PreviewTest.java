/*
 * Checks the preview controller opened from the collection after an export. It uses helpers
 * statically imported from CollectionScreen to write an export file, start the drawing screen,
 * open the collection, read rows and idle the looper. openNewest taps the first collection row and
 * waits for the preview to be on top with its view made. started drains the activities recorded as
 * started until one passes a test. The tests cover GIF playback with the ad screen when nothing is
 * bought, MP4 playback in the VideoView, sharing through the chooser then back to the collection,
 * and a saved premium purchase that keeps the ad screen away.
 */
package app.preview;

import static app.collection.ui.CollectionScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import app.collection.ui.CollectionController;
import app.database.DatabaseModule;

import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ads.view.AdsActivity;
import com.gartenex.livemessage.business.PaidStore;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifDrawable;

/** The preview, opened from the collection after an export. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /** Opens the collection from the drawing screen and taps its first row (the newest export). */
    private static PreviewFragment openNewest(LiveDrawingExportActivity activity, int rows) {
        CollectionController<?> collection = openCollection(activity, rows);
        rows(collection).get(0).performClick();
        // The preview's view can come after it reaches the top, so both are awaited before callers
        // look up views in it.
        idleUntil(() -> top(activity) instanceof PreviewFragment && top(activity).getView() != null);
        return (PreviewFragment) top(activity);
    }

    /** The next started activity that passes the test, skipping others; fails after ~5 s. */
    private static Intent started(java.util.function.Predicate<Intent> test) {
        // A lambda cannot assign a local variable, so the match is passed out through a
        // one-element array. It stays null if no intent ever passes.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Each getNextStartedActivity call removes one recorded intent. Intents that fail the
            // test are consumed, and later polls see only newer starts.
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (test.test(next)) { found[0] = next; return true; }
            }
            return false;
        });
        return found[0];
    }

    private static boolean isAds(Intent intent) {
        // Intents with no component, such as implicit ones, never count as the ad screen.
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(AdsActivity.class.getName());
    }

    @Test
    public void aGifPlaysAndTheUnpaidAppOpensTheAdScreen() throws Exception {
        // The extension picks the player: a .gif shows gifPlayer here, and a .mp4 shows the
        // VideoView in the next test.
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        PreviewFragment preview = openNewest(drawingScreen(), 3);
        View gifPlayer = preview.getView().findViewById(R.id.gifPlayer);
        idleUntil(gifPlayer::isShown);
        GifDrawable gif = (GifDrawable) preview.gifPlayer.getDrawable();
        assertTrue(gif.isPlaying());
        assertEquals(4, gif.getNumberOfFrames());
        assertFalse(preview.getView().findViewById(R.id.videoPlayer).isShown());
        // No purchase is saved in this test, so the ad screen must be started. started fails if it
        // never appears.
        started(PreviewTest::isAds);
    }

    @Test
    public void anMp4PlaysInTheVideoPlayer() throws Exception {
        java.io.File mp4 = export("LiveMessage_2024-01-01-10-00-00.mp4", 1_000_000L);
        PreviewFragment preview = openNewest(drawingScreen(), 3);
        VideoView video = preview.getView().findViewById(R.id.videoPlayer);
        idleUntil(video::isShown);
        // The VideoView shadow records the export's path and the START state, showing the file was
        // set and playback began.
        assertEquals(mp4.getPath(), shadowOf(video).getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertFalse(preview.getView().findViewById(R.id.gifPlayer).isShown());
    }

    @Test
    public void shareOffersTheFileThroughTheChooserAndBackReturnsToTheCollection() throws Exception {
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        LiveDrawingExportActivity activity = drawingScreen();
        PreviewFragment preview = openNewest(activity, 3);
        preview.getView().findViewById(R.id.tvShare).performClick();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT. Its stream Uri must resolve
        // to image/gif through the app's ContentResolver.
        Intent share = started(i -> Intent.ACTION_CHOOSER.equals(i.getAction())).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        assertEquals("image/gif", app().getContentResolver().getType((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));

        preview.getView().findViewById(R.id.ivBack).performClick();
        // Back pops the preview, leaving the collection on top again with its three rows.
        idleUntil(() -> top(activity) instanceof CollectionController && rows(top(activity)).size() == 3);
    }

    @Test
    public void aPaidAppOpensNoAdScreen() throws Exception {
        DatabaseModule database = new DatabaseModule();
        // The premium purchase is saved on an io thread and blocked on before the screen starts,
        // so the preview's lookup can find it.
        database.createRepository(database.createDatabase(app())).savePurchase(PaidStore.premium()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        PreviewFragment preview = openNewest(drawingScreen(), 3);
        // A subscription held by the presenter shows its check has begun. Twenty more rounds of
        // idling plus 50 ms sleeps give the result time to arrive.
        idleUntil(() -> preview.presenter.disposables.size() > 0);
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(50); }
        // Drains every recorded start and fails on any ad intent. Unlike started, an empty queue
        // passes.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) assertFalse(isAds(next));
    }
}
