/*
 * Runs whole exports end to end under Robolectric with native graphics. openAndDraw starts
 * LiveDrawingExportActivity and draws one stroke on its RenderSurfaceView; export() picks a
 * quality and presses Done. await() then turns the main looper while the export's own threads
 * work, until Send shows in the preview. Each saved file is found through exported() and matched
 * to its row in the in-memory MediaStoreStandIn provider. GIFs are decoded with ImageIO to check
 * frame delay, size and the white watermark pixels. Shadow classes make the GIF encoders fail to
 * link, reaching the fallback and unsupported paths.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.database.DatabaseModule;
import app.navigation.StateManager;
import app.purchase.db.PurchaseRepository;

import com.bilibili.burstlinker.BurstLinker;
import com.gartenex.livemessage.business.PaidStore;
import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import com.quramsoft.agifEncoder.QuramAGIFEncoder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

/**
 * Export from the drawing screen: a drawn stroke saved as GIF or MP4 (quality chooser, Done) with
 * the watermark while unpaid, the encoder fallback, stopping an export, a sample exported from the
 * collection, and sending the saved file back to the calling app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Set by openAndDraw and read by export(), previewShown() and the tests, so openAndDraw must
     * run first in each test.
     */
    private Activity activity;

    /** The host has no media provider: this one keeps the rows in an in-memory table. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Created in onCreate; SQLiteDatabase.create(null) gives an in-memory database, so rows
         * last only as long as the provider.
         */
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // insert, query and delete ignore the Uri, so image and video rows share this one
            // table and mediaRow finds either by its _data path.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data, title, _display_name, datetaken, mime_type, width, height, resolution, duration, audio_codec_info, video_codec_info)");
            return true;
        }
        /**
         * The new row id is appended to the Uri the app inserted into; the send test rebuilds the
         * same Uri from that id.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, db.insert("files", null, values)); }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return db.query("files", columns, where, args, null, null, order); }
        @Override public int delete(Uri uri, String where, String[] args) { return db.delete("files", where, args); }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** A device without the Quram library: creating its encoder fails to link. */
    @Implements(value = QuramAGIFEncoder.class, isInAndroidSdk = false)
    public static class QuramMissing {
        /**
         * __constructor__ replaces the real constructor, so every new QuramAGIFEncoder throws the
         * UnsatisfiedLinkError that a missing native library would raise. It applies only in tests
         * that list this shadow and instrument com.quramsoft.
         */
        @Implementation protected void __constructor__() { throw new UnsatisfiedLinkError("no quramagifencoder"); }
    }

    /** Nor the BurstLinker library. */
    @Implements(value = BurstLinker.class, isInAndroidSdk = false)
    public static class BurstLinkerMissing {
        @Implementation protected void __constructor__() { throw new UnsatisfiedLinkError("no BurstLinker"); }
    }

    @Before
    public void setUp() {
        // Registered under the authority "media" that MediaStore content URIs use, so the app's
        // inserts and queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Marks the intro as already played, so each screen opens straight onto a drawable pad.
        ctx.getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
    }

    @After
    public void leaveTheCallingAppMode() {
        // uiMode is static and so outlives the test instance; resetting it keeps a calling-app
        // mode from carrying into the next test.
        StateManager.uiMode = null;
    }

    /** Starts the drawing screen by the intent and draws a stroke on it. */
    private void openAndDraw(Intent start) {
        activity = Robolectric.buildActivity(LiveDrawingExportActivity.class, start).setup().get();
        // A condition that is never true makes await a plain wait, running the looper for the full
        // 500 ms so the screen settles.
        await(() -> false, 500);
        View pad = find(activity.getWindow().getDecorView(), app.render.RenderSurfaceView.class);
        long t = SystemClock.uptimeMillis();
        // All events share down time t. The moves are 10 ms apart, going from (70, 65) to (250,
        // 155), and the UP comes at t + 200 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 60, 0));
        for (int i = 1; i < 20; i++) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 60 + i * 10, 60 + i * 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 250, 160, 0));
        // Gives the stroke 300 ms to be taken in before any export starts.
        await(() -> false, 300);
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if
     * none matches.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper (clock included) while the export's threads work, for at most ms. */
    private boolean await(BooleanSupplier done, long ms) {
        // Each round idles the main looper for 20 ms of clock time, then sleeps 5 ms of real time
        // so background threads can post. ms counts clock time, so 30000 allows up to 1500 rounds.
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The condition is checked once more, so the result reflects the state after the last
        // round.
        return done.getAsBoolean();
    }

    /** Picks the quality in the chooser and presses Done. */
    private void export(int qualityRadio) {
        // Order matters: the chooser is opened before its radio button is clicked, and Done then
        // starts the export with that quality.
        activity.findViewById(R.id.btQuality).performClick();
        activity.findViewById(qualityRadio).performClick();
        activity.findViewById(R.id.btDone).performClick();
    }

    private File[] exported() {
        File[] files = new File(b.v.Q.d()).listFiles();
        // listFiles returns null when the directory is absent; an empty array lets callers check
        // the length before any export exists.
        return files == null ? new File[0] : files;
    }

    private boolean previewShown() {
        // A missing or hidden Send button counts as the preview not being shown.
        View send = activity.findViewById(R.id.btSend);
        return send != null && send.isShown();
    }

    /** The MediaStore row of the file: id, MIME type, width; null when there is none. */
    private String[] mediaRow(Uri table, String path) {
        // Looks the row up by its _data path; try-with-resources closes the cursor.
        try (Cursor row = ctx.getContentResolver().query(table, new String[]{"_id", "mime_type", "width"}, "_data=?", new String[]{path}, null)) {
            // moveToFirst is false when nothing matches, giving null, which
            // stopDiscardsThePartialFile relies on.
            return row.moveToFirst() ? new String[]{row.getString(0), row.getString(1), row.getString(2)} : null;
        }
    }

    /** The GIF's frames; each must be shown for delay (1/100 s). */
    private static List<BufferedImage> frames(File gif, String delay) throws Exception {
        // Takes the first GIF reader that ImageIO offers; its per-frame metadata tree carries
        // delayTime in a GraphicControlExtension node, so "12" means 120 ms per frame.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        List<BufferedImage> frames = new ArrayList<>();
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            reader.setInput(in);
            // getNumImages(true) scans the whole file to count the frames.
            for (int i = 0; i < reader.getNumImages(true); i++) {
                IIOMetadataNode meta = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                assertEquals(delay, ((IIOMetadataNode) meta.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
                frames.add(reader.read(i));
            }
        }
        // More than one frame shows the export is animated rather than a single still.
        assertTrue(frames.size() > 1);
        return frames;
    }

    /** Frames read back from the GL stand-in are blank (black): white pixels are the watermark text. */
    private static boolean watermarked(BufferedImage frame) {
        int white = 0;
        // Only the RGB bits are compared, ignoring alpha, so any fully white pixel counts toward
        // the watermark.
        for (int x = 0; x < frame.getWidth(); x++) for (int y = 0; y < frame.getHeight(); y++) if ((frame.getRGB(x, y) & 0xffffff) == 0xffffff) white++;
        return white > 0;
    }

    @Test
    public void saveWritesAWatermarkedGifOfTheQualityIntoMediaStore() throws Exception {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        export(R.id.export_format_chooser_radio_button_gif_standard);
        assertTrue(await(this::previewShown, 30000));
        File gif = exported()[0];
        // The name is LiveMessage_ followed by six hyphen-separated number groups (four digits,
        // then two each) and .gif.
        assertTrue(gif.getName().matches("LiveMessage_\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.gif"));
        String[] row = mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gif.getPath());
        assertEquals("image/gif", row[1]);
        // The stored width of 480 matches the frame size checked below for standard quality.
        assertEquals("480", row[2]);

        List<BufferedImage> frames = frames(gif, "12");
        for (BufferedImage frame : frames) {
            assertEquals(480, frame.getWidth());
            assertEquals(480, frame.getHeight());
            assertTrue(watermarked(frame));
        }
    }

    /** Another app picks a GIF: its screens offer GIF only, and Send hands the saved file back. */
    @Test
    public void anotherAppPicksAGifAndSendReturnsTheSavedFilesUri() throws Exception {
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/gif");
        // The app must answer ACTION_PICK for image/gif with this activity and export it, so other
        // apps can start it.
        ActivityInfo found = ctx.getPackageManager().resolveActivity(pick, 0).activityInfo;
        assertEquals(LiveDrawingExportActivity.class.getName(), found.name);
        assertTrue(found.exported);
        openAndDraw(pick.setClassName(ctx, found.name));
        activity.findViewById(R.id.btQuality).performClick();
        // When a GIF is requested, MP4 is disabled while the GIF qualities remain enabled.
        assertFalse(activity.findViewById(R.id.export_format_chooser_radio_button_mp4).isEnabled());
        assertTrue(activity.findViewById(R.id.export_format_chooser_radio_button_gif_high).isEnabled());
        activity.findViewById(R.id.export_format_chooser_radio_button_gif_standard).performClick();
        activity.findViewById(R.id.btDone).performClick();
        assertTrue(await(this::previewShown, 30000));
        String[] row = mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, exported()[0].getPath());

        activity.findViewById(R.id.btSend).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // EXTRA_STREAM must be the content Uri built from the row id that MediaStoreStandIn
        // assigned on insert.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row[0]), result.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/gif", result.getType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mp4WritesTheFramesThroughTheCodec() {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        // Robolectric's codec copies each input buffer to the output (default buffers: 512 bytes);
        // these hold a 600x600 NV12 frame, which the muxer writes to the file as it comes.
        int frame = 600 * 600 * 3 / 2;
        // Input and output buffers are sized to one frame, and the lambda copies each input
        // unchanged to the output.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(frame, frame, (in, out) -> out.put(in)));
        export(R.id.export_format_chooser_radio_button_mp4);
        assertTrue(await(this::previewShown, 30000));
        File mp4 = exported()[0];
        assertTrue(mp4.getName().endsWith(".mp4"));
        assertTrue(mp4.length() > 0);
        // A length that is a multiple of 540000 shows the file holds whole frames and nothing
        // else.
        assertEquals(0, mp4.length() % frame);
        assertEquals("video/mp4", mediaRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mp4.getPath())[1]);
    }

    @Test
    @Config(shadows = QuramMissing.class, instrumentedPackages = "com.quramsoft")
    public void withoutQuramTheExportFallsBackToBurstLinkerAndKeepsIt() throws Exception {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        export(R.id.export_format_chooser_radio_button_gif_standard);
        assertTrue(await(this::previewShown, 30000));
        frames(exported()[0], "12");
        // The fallback is recorded under "render" in the default preferences, which is how the
        // choice is kept for later exports.
        assertEquals("BURSTLINKER", android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).getString("render", null));
    }

    @Test
    @Config(shadows = {QuramMissing.class, BurstLinkerMissing.class}, instrumentedPackages = {"com.quramsoft", "com.bilibili"})
    public void withoutAnyGifEncoderTheDeviceIsUnsupported() {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        export(R.id.export_format_chooser_radio_button_gif_standard);
        // Waits up to 5 s for the toast carrying the unsupported_device text.
        assertTrue(await(() -> ShadowToast.showedToast(ctx.getString(R.string.unsupported_device)), 5000));
        assertEquals(0, exported().length);
        assertFalse(previewShown());
    }

    @Test
    public void paidExportCarriesNoWatermark() throws Exception {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        // Paid by the test alone: the app's billing stand-in always answers unpaid.
        new PurchaseRepository(new DatabaseModule().createDatabase(ctx)).savePurchase(PaidStore.premium()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        export(R.id.export_format_chooser_radio_button_gif_standard);
        assertTrue(await(this::previewShown, 30000));
        for (BufferedImage frame : frames(exported()[0], "12")) assertFalse(watermarked(frame));
    }

    @Test
    public void sampleOpenedFromTheCollectionIsExportedUnderItsNameWithoutWatermark() throws Exception {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        activity.findViewById(R.id.drawing_pad_toolbar_collection).performClick();
        // The collection list is filled asynchronously; the wait ends once it holds two entries,
        // and the first is used.
        assertTrue(await(() -> activity.findViewById(R.id.collection_list) != null && ((ViewGroup) activity.findViewById(R.id.collection_list)).getChildCount() == 2, 5000));
        View heart = ((ViewGroup) activity.findViewById(R.id.collection_list)).getChildAt(0);
        // A stylus ACTION_HOVER_ENTER, then ACTION_HOVER_MOVE, are sent as generic motion events,
        // each followed by 350 ms of real time, to bring up air_view_layout.
        for (int action : new int[]{MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_MOVE}) {
            MotionEvent hover = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0);
            hover.setSource(InputDevice.SOURCE_STYLUS);
            heart.dispatchGenericMotionEvent(hover);
            Thread.sleep(350);
        }
        View open = activity.findViewById(R.id.air_view_layout);
        assertTrue(await(open::isShown, 3000));
        open.performClick();
        assertTrue(await(this::previewShown, 30000));
        File gif = exported()[0];
        // The sample keeps its own file name instead of a timestamped one, and its frames use
        // delay 10 rather than 12, with no watermark.
        assertEquals("LiveMessage_sample_heart.gif", gif.getName());
        assertEquals("image/gif", mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gif.getPath())[1]);
        for (BufferedImage frame : frames(gif, "10")) assertFalse(watermarked(frame));
    }

    @Test
    public void stopDiscardsThePartialFile() {
        openAndDraw(LiveDrawingExportActivity.createIntent(ctx));
        export(R.id.export_format_chooser_radio_button_gif_standard);
        View stop = activity.findViewById(R.id.stop_export_button);
        // Waits until the stop button shows and the partial file exists, so the stop lands while
        // the export is still writing.
        assertTrue(await(() -> stop.getVisibility() == View.VISIBLE && exported().length > 0, 10000));
        String path = exported()[0].getPath();
        stop.performClick();
        assertTrue(await(() -> stop.getVisibility() != View.VISIBLE && exported().length == 0, 10000));
        // A further 2 s run checks that the file does not reappear after the stop.
        await(() -> false, 2000);
        assertFalse(new File(path).exists());
        assertFalse(previewShown());
        // The discarded file also leaves no row in the media table.
        assertEquals(null, mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path));
    }
}
