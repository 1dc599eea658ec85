/*
 * Checks the drawing toolbar's image strip and the two exits of the crop screen. openCrop inserts
 * two PNGs and a GIF with rising dates and starts the drawing screen. It then waits for exactly
 * two tiles, checks their order by content description and taps the newest into crop. The tests
 * then read the drawing preferences and the background file in the app's files folder. From these
 * they tell whether Done applied the picture and whether Cancel left both unchanged.
 */
package app.imagecrop;

import static app.gallery.DrawingScreenFixture.addImage;
import static app.gallery.DrawingScreenFixture.children;
import static app.gallery.DrawingScreenFixture.png;
import static app.gallery.DrawingScreenFixture.gif;
import static app.gallery.DrawingScreenFixture.startDrawingScreen;
import static app.gallery.DrawingScreenFixture.top;
import static app.gallery.DrawingScreenFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.export.LiveDrawingScreen;

import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawing toolbar's image strip (device pictures, newest first; a tap opens the crop screen)
 * and the crop screen's Done and Cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
    /**
     * background_type is read from the drawing store. background is the file Done is expected to
     * write, checked for length or for absence.
     */
    private final SharedPreferences drawing = application.getSharedPreferences("LiveDrawingPreference", 0);
    private final File background = new File(application.getFilesDir(), "background");

    /** Opens the image strip and waits for its picture tiles. */
    private List<View> imageStrip(LiveDrawingExportActivity activity, int pictures) throws Exception {
        // Only children carrying item_gallery_collection count as tiles. The wait ends when
        // exactly the requested number is bound, and a count of 0 holds even before loading.
        activity.findViewById(R.id.gallery_picker_gallery).performClick();
        waitFor(() -> children(activity.findViewById(R.id.picker_list_view), R.id.item_gallery_collection).size() == pictures);
        return children(activity.findViewById(R.id.picker_list_view), R.id.item_gallery_collection);
    }

    /** Two pictures and a GIF in MediaStore; the strip lists the pictures, newest first, and a tap opens crop. */
    private LiveDrawingExportActivity openCrop() throws Exception {
        addImage(pictures, "old.png", "image/png", 1000, png());
        String path = addImage(pictures, "new.png", "image/png", 2000, png());
        // The GIF is newest at 3000, yet only two tiles are expected. The strip therefore leaves
        // it out, and the first tile is new.png at 2000.
        addImage(pictures, "ball.gif", "image/gif", 3000, gif("blue-ball.gif"));
        LiveDrawingExportActivity activity = startDrawingScreen();
        List<View> tiles = imageStrip(activity, 2);
        assertEquals("new.png", tiles.get(0).getContentDescription());
        assertEquals("old.png", tiles.get(1).getContentDescription());
        tiles.get(0).performClick();
        waitFor(() -> top(activity) instanceof ImageCropFragment);
        // The crop controller receives the tapped picture's file path, parsed as a Uri, under
        // KEY_URI.
        assertEquals(Uri.parse(path), top(activity).getArgs().getParcelable("KEY_URI"));
        return activity;
    }

    @Test
    public void stripTapOpensCropAndDoneSetsThePictureAsBackground() throws Exception {
        LiveDrawingExportActivity activity = openCrop();
        // 0 is also the default passed to getInt, so this holds whether the key is absent or
        // stored as 0.
        assertEquals(0, drawing.getInt("background_type", 0));
        activity.findViewById(R.id.crop_done).performClick();
        // The three conditions are awaited together: after Done the stack returns to the drawing
        // screen, background_type becomes 1 and a non-empty background file exists. The last two
        // may land after the pop.
        waitFor(() -> top(activity) instanceof LiveDrawingScreen && drawing.getInt("background_type", 0) == 1 && background.length() > 0);
    }

    @Test
    public void cancelGoesBackAndKeepsTheBackground() throws Exception {
        LiveDrawingExportActivity activity = openCrop();
        activity.findViewById(R.id.crop_cancel).performClick();
        waitFor(() -> top(activity) instanceof LiveDrawingScreen);
        // After Cancel the type is still 0 and no background file was created.
        assertEquals(0, drawing.getInt("background_type", 0));
        assertFalse(background.exists());
    }

    @Test
    public void withNoPicturesTheStripShowsItsEmptyMessage() throws Exception {
        LiveDrawingExportActivity activity = startDrawingScreen();
        // With an empty MediaStore the tile count of 0 is met at once. The empty message is then
        // awaited separately, and the list is GONE.
        imageStrip(activity, 0);
        waitFor(() -> activity.findViewById(R.id.no_item).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.picker_list_view).getVisibility());
    }
}
