/*
 * Drives the gallery screen under Robolectric. openGallery puts four pictures in three folders
 * into MediaStore through the fixture, starts the drawing screen, opens the image strip, taps its
 * header and waits until the gallery controller tops the router's back stack. The first test
 * checks the two tabs, the picture grid ordered by date taken, and the album rows with their
 * titles and counts. The second taps an album, checks its pictures and taps one into the crop
 * screen. Every wait goes through waitFor, which idles the main looper until the condition holds,
 * so the asserts read adapters that are already filled.
 */
package app.gallery;

import static app.gallery.DrawingScreenFixture.addImage;
import static app.gallery.DrawingScreenFixture.children;
import static app.gallery.DrawingScreenFixture.png;
import static app.gallery.DrawingScreenFixture.startDrawingScreen;
import static app.gallery.DrawingScreenFixture.top;
import static app.gallery.DrawingScreenFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.export.LiveDrawingScreen;
import app.gallery.adapter.AlbumRepository;
import app.imagecrop.ImageCropFragment;

import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery screen, opened from the image strip's header: the pictures tab, the albums tab
 * (the camera folder pinned first, the others by name), an album's pictures and a picture tapped
 * into the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The camera folder comes from AlbumRepository. Trips and Apples sit under external storage,
     * so their names decide the order after the camera row.
     */
    private final File camera = new File(AlbumRepository.cameraDirPath);
    private final File trips = new File(AlbumRepository.externalStorageDir, "Pictures/Trips");
    private final File apples = new File(AlbumRepository.externalStorageDir, "Pictures/Apples");
    /**
     * These hold the paths that addImage returns, set in openGallery. The adapters' current lists
     * are compared with them directly, so both grids hold file path strings.
     */
    private String beach;
    private String cat;
    private String hill;
    private String red;

    private LiveDrawingExportActivity openGallery() throws Exception {
        // Dates taken are 1000, 4000, 3000 and 2000, so newest first is cat, hill, red, beach. The
        // insertion order differs from that, so a list kept in insert order fails the grid check.
        beach = addImage(trips, "beach.png", "image/png", 1000, png());
        cat = addImage(camera, "cat.png", "image/png", 4000, png());
        hill = addImage(trips, "hill.jpg", "image/jpeg", 3000, png());
        red = addImage(apples, "red.png", "image/png", 2000, png());
        LiveDrawingExportActivity activity = startDrawingScreen();
        // The header item can be missing right after the strip button is clicked, so its lookup is
        // waited for before the click.
        activity.findViewById(R.id.gallery_picker_gallery).performClick();
        waitFor(() -> activity.findViewById(R.id.item_gallery_header) != null);
        activity.findViewById(R.id.item_gallery_header).performClick();
        // top returns the controller of the last back-stack transaction, so this waits until the
        // gallery has been pushed.
        waitFor(() -> top(activity) instanceof GalleryFragment);
        return activity;
    }

    /**
     * Collects the text of the view with the given id from each row, in row order. The view is
     * cast to TextView, so that id must name a TextView in every row.
     */
    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void galleryListsPicturesNewestFirstAndAlbumsWithCameraFirst() throws Exception {
        LiveDrawingExportActivity activity = openGallery();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.pictures), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.albums), tabs.getTabAt(1).getText().toString());

        RecyclerView grid = activity.findViewById(R.id.gallery_scene_picture);
        // Four children means all inserted pictures are bound. The expected order is DATE_TAKEN
        // descending: 4000 cat, 3000 hill, 2000 red, 1000 beach.
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals(Arrays.asList(cat, hill, red, beach), ((ListAdapter<?, ?>) grid.getAdapter()).getCurrentList());

        RecyclerView albums = activity.findViewById(R.id.gallery_scene_album);
        // Id 0 makes children return every row. Trips holds beach and hill, hence its count of 2.
        // Apples sorts before Camera by name, so Camera coming first shows it is pinned.
        waitFor(() -> albums.getChildCount() == 3);
        List<View> rows = children(albums, 0);
        assertEquals(Arrays.asList("Camera", "Apples", "Trips"), texts(rows, R.id.album_title));
        assertEquals(Arrays.asList("1", "1", "2"), texts(rows, R.id.album_count));
    }

    @Test
    public void albumTapShowsItsPicturesAndAPictureTapOpensCrop() throws Exception {
        LiveDrawingExportActivity activity = openGallery();
        RecyclerView albums = activity.findViewById(R.id.gallery_scene_album);
        waitFor(() -> albums.getChildCount() == 3);
        // Index 2 is the Trips row, third in the album order checked above.
        children(albums, 0).get(2).performClick();

        RecyclerView album = activity.findViewById(R.id.gallery_scene_album_item);
        // The album list shows only the two Trips pictures, hill (3000) before beach (1000). While
        // an album is open the tab pager is GONE and the title shows the select prompt.
        waitFor(() -> album.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        assertEquals(activity.getString(R.string.select_item), ((TextView) activity.findViewById(R.id.gallery_title)).getText().toString());
        assertEquals(Arrays.asList(hill, beach), ((ListAdapter<?, ?>) album.getAdapter()).getCurrentList());

        // Child 1 is beach, the older picture. Its path parsed as a Uri must arrive as the crop
        // controller's KEY_URI argument.
        album.getChildAt(1).performClick();
        waitFor(() -> top(activity) instanceof ImageCropFragment);
        assertEquals(Uri.parse(beach), top(activity).getArgs().getParcelable("KEY_URI"));
        // The stack holds only the drawing screen and the crop screen, so the gallery is no longer
        // on it.
        assertEquals(2, activity.router.getBackstackSize());
        assertFalse(activity.router.getBackstack().get(0).controller() instanceof GalleryFragment);
        assertEquals(LiveDrawingScreen.class, activity.router.getBackstack().get(0).controller().getClass());
    }
}
