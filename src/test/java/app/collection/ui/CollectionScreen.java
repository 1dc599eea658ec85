package app.collection.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test-only: the way to the collection screen as a user takes it (the drawing screen's toolbar
 * thumbnail) and the files an export leaves behind, indexed in Robolectric's MediaStore.
 */
public final class CollectionScreen {
    public static final Application APP = RuntimeEnvironment.getApplication();

    /** A returning user's drawing screen: storage granted, the first-run intro already played. */
    public static LiveDrawingExportActivity drawingScreen() {
        shadowOf(APP).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        APP.getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
        LiveDrawingExportActivity activity = Robolectric.buildActivity(LiveDrawingExportActivity.class, LiveDrawingExportActivity.createIntent(APP)).setup().get();
        idle();
        return activity;
    }

    /** Taps the toolbar's collection thumbnail and waits until the list shows {@code rows} items. */
    public static CollectionController<?> openCollection(LiveDrawingExportActivity activity, int rows) {
        activity.findViewById(R.id.drawing_pad_toolbar_collection).performClick();
        try { idleUntil(() -> top(activity) instanceof CollectionController && rows(top(activity)).size() == rows); } catch (AssertionError e) {
            Controller c = top(activity); System.out.println("DIAG top=" + c + " rows=" + rows(c).size());
            if (c instanceof CollectionController) { RecyclerView l = c.getView().findViewById(R.id.collection_list); System.out.println("DIAG adapter=" + l.getAdapter().getItemCount() + " w=" + l.getWidth() + " h=" + l.getHeight() + " attached=" + l.isAttachedToWindow() + " lr=" + l.isLayoutRequested() + " items=" + ((CollectionController<?>) c).presenter.itemsSubject.getValue()); }
            throw e; }
        return (CollectionController<?>) top(activity);
    }

    /** The file an export leaves: in the export folder, with its row in the media index. */
    public static File export(String name, long modified) throws Exception {
        File file = new File(b.v.Q.d(), name);
        Files.copy(new File("../stubs/gifsearch/media/red-square.gif").toPath(), file.toPath());
        file.setLastModified(modified);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + file.getParentFile().getName() + "/");
        values.put(MediaStore.MediaColumns.MIME_TYPE, name.endsWith(".gif") ? "image/gif" : "video/mp4");
        APP.getContentResolver().insert(name.endsWith(".gif") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    public static Controller top(LiveDrawingExportActivity activity) {
        Router router = activity.getRouter();
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** The list's item views, in order. */
    public static List<View> rows(Controller collection) {
        List<View> rows = new ArrayList<>();
        if (collection.getView() == null) return rows;
        RecyclerView list = collection.getView().findViewById(R.id.collection_list);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds, for at most about five seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
