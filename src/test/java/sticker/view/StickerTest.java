/*
 * Exercises two ways of choosing an animated background on the drawing screen. The strip test puts
 * GIFs in the device's Pictures folder, opens the gallery picker and expects two tiles in a set
 * order with the app's own LiveMessage_ file left out, then taps one and checks the stored type,
 * the background file and the renderer's frames. The sticker tests start a local GIF search server
 * over a folder, open the sticker screen from the strip's header and cover a download, an empty
 * result and a failed download.
 */
package sticker.view;

import static app.export.DrawingScreenDriver.tap;
import static app.gallery.DrawingScreenFixture.MEDIA;
import static app.gallery.DrawingScreenFixture.addImage;
import static app.gallery.DrawingScreenFixture.children;
import static app.gallery.DrawingScreenFixture.gif;
import static app.gallery.DrawingScreenFixture.idle;
import static app.gallery.DrawingScreenFixture.startDrawingScreen;
import static app.gallery.DrawingScreenFixture.top;
import static app.gallery.DrawingScreenFixture.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.background.FrameSequenceSource;
import app.background.ImageSequenceBackground;
import app.drawing.pad.DrawingPad;
import app.export.LiveDrawingScreen;

import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import gifsearch.GifSearchServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drawing toolbar's GIF strip (device GIFs but the app's own; a tap sets the animated
 * background) and the sticker screen behind its header: trending GIFs from the search stand-in,
 * a tap downloads one and sets it as the background.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the drawing screen stores background_type in; reading 0 as the default
     * means nothing was chosen.
     */
    private final SharedPreferences drawing = application.getSharedPreferences("LiveDrawingPreference", 0);
    private GifSearchServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Waits until exactly the expected number of GIF tiles is bound, then reads the children again
     * so the returned list reflects the settled strip.
     */
    private List<View> gifStrip(LiveDrawingExportActivity activity, int gifs) throws Exception {
        tap(activity.findViewById(R.id.gallery_picker_avatar));
        waitFor(() -> children(activity.findViewById(R.id.picker_list_view), R.id.item_gallery_collection).size() == gifs);
        return children(activity.findViewById(R.id.picker_list_view), R.id.item_gallery_collection);
    }

    /** Starts the search stand-in over a folder, then opens the sticker screen from the GIF strip's header. */
    private LiveDrawingExportActivity openStickers(File folder, int shown) throws Exception {
        // Port 0 lets the server take any free port; the property is set before the drawing screen
        // starts so the screen's search goes to this server.
        server = new GifSearchServer(folder).start(0);
        System.setProperty("gif.search.url", server.url());
        LiveDrawingExportActivity activity = startDrawingScreen();
        activity.findViewById(R.id.gallery_picker_avatar).performClick();
        waitFor(() -> activity.findViewById(R.id.item_gallery_header) != null);
        activity.findViewById(R.id.item_gallery_header).performClick();
        waitFor(() -> top(activity) instanceof StickerFragment);
        RecyclerView stickers = activity.findViewById(R.id.rvStickers);
        // Waiting for both a request and the expected count means a count of 0 reflects an empty
        // result rather than a load still running.
        waitFor(() -> server.requests.size() > 0 && stickers.getChildCount() == shown);
        assertTrue(server.requests.get(0).startsWith("/v1/gifs/trending?"));
        return activity;
    }

    /** In native graphics a missing file decodes to null, as on a device: no avatar file here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void gifStripListsDeviceGifsButTheAppsOwnAndATapSetsTheAnimatedBackground() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        addImage(pictures, "ring.gif", "image/gif", 1000, gif("orange-ring.gif"));
        // The app's own LiveMessage_ file is added alongside the others and must not appear among
        // the tiles.
        addImage(pictures, "LiveMessage_1.gif", "image/gif", 3000, gif("blue-ball.gif"));
        addImage(pictures, "ball.gif", "image/gif", 2000, gif("blue-ball.gif"));
        LiveDrawingExportActivity activity = startDrawingScreen();
        assertFalse(new File(application.getFilesDir(), "avatar").exists());
        List<View> tiles = gifStrip(activity, 2);
        assertEquals("ball.gif", tiles.get(0).getContentDescription());
        assertEquals("ring.gif", tiles.get(1).getContentDescription());
        tap(tiles.get(1));
        // Both conditions are awaited: type 2 is stored and the background file is non-empty.
        waitFor(() -> drawing.getInt("background_type", 0) == 2 && new File(application.getFilesDir(), "background").length() > 0);
        DrawingPad pad = ((LiveDrawingScreen) top(activity)).liveDrawingController.drawingView;
        waitFor(() -> pad.renderer.previewRenderer instanceof ImageSequenceBackground);
        List<Bitmap> frames = ((FrameSequenceSource) pad.renderer.previewRenderer.provider).frames;
        // The renderer's frame list must be the very object the pixel buffer holds, so both work
        // on the same frames.
        assertSame(pad.drawingController.pixelBuffer.animatedBitmaps, frames);
        // The expected count is read from the GIF with ImageIO, so the assertion follows whatever
        // the fixture file contains.
        assertEquals(gifFrames(gif("orange-ring.gif")), frames.size());
    }

    /**
     * getNumImages(true) scans the whole stream, because a GIF's header does not state its frame
     * count.
     */
    private static int gifFrames(byte[] gif) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(gif)));
        return reader.getNumImages(true);
    }

    @Test
    public void stickerScreenShowsTrendingAndATapDownloadsTheGifAndSetsItAsBackground() throws Exception {
        LiveDrawingExportActivity activity = openStickers(MEDIA, 5);
        RecyclerView stickers = activity.findViewById(R.id.rvStickers);
        stickers.getChildAt(0).performClick();
        // Success means the sticker screen has closed back to the drawing screen and type 2 is
        // stored.
        waitFor(() -> top(activity) instanceof LiveDrawingScreen && drawing.getInt("background_type", 0) == 2);
        File avatar = new File(application.getFilesDir(), "avatar");
        // The saved avatar must equal, byte for byte, the GIF served for the first tile.
        assertArrayEquals(gif("blue-ball.gif"), Files.readAllBytes(avatar.toPath()));
    }

    @Test
    public void noResultsShowAnEmptyGridAndAFailedDownloadKeepsTheScreenBlocked() throws Exception {
        File empty = Files.createTempDirectory("no-gifs").toFile();
        // A folder with no GIFs must give an empty grid; the server is then stopped before the
        // next open replaces the field.
        openStickers(empty, 0);
        server.stop();

        LiveDrawingExportActivity activity = openStickers(MEDIA, 5);
        // Stopping the server after the grid has loaded makes the tap's download fail.
        server.stop();
        ((RecyclerView) activity.findViewById(R.id.rvStickers)).getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.flTouchPrevent).getVisibility() == View.VISIBLE);
        // About one second of sleeping and idling gives delayed handling time to run; afterwards
        // the sticker screen must still be on top, the touch blocker still visible and no
        // background type stored.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(top(activity) instanceof StickerFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flTouchPrevent).getVisibility());
        assertEquals(0, drawing.getInt("background_type", 0));
    }
}
