package app.collection.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
 * thumbnail) and the files an export leaves behind with their media index rows.
 */
public final class CollectionScreen {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A returning user's drawing screen: storage granted, the first-run intro already played. */
    public static LiveDrawingExportActivity drawingScreen() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app().getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
        LiveDrawingExportActivity activity = Robolectric.buildActivity(LiveDrawingExportActivity.class, LiveDrawingExportActivity.createIntent(app())).setup().get();
        idle();
        return activity;
    }

    /** Taps the toolbar's collection thumbnail and waits until the list shows {@code rows} items. */
    public static CollectionController<?> openCollection(LiveDrawingExportActivity activity, int rows) {
        activity.findViewById(R.id.drawing_pad_toolbar_collection).performClick();
        idleUntil(() -> top(activity) instanceof CollectionController && rows(top(activity)).size() == rows);
        return (CollectionController<?>) top(activity);
    }

    /** The file an export leaves: in the export folder, with its row in the media index. */
    public static File export(String name, long modified) throws Exception {
        File file = new File(b.v.Q.d(), name);
        Files.copy(new File("../stubs/gifsearch/media/red-square.gif").toPath(), file.toPath());
        file.setLastModified(modified);
        ContentProviderClient media = app().getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY);
        if (media == null || !(media.getLocalContentProvider() instanceof MediaRows)) {
            Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        }
        if (media != null) media.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, name.endsWith(".gif") ? "image/gif" : "video/mp4");
        app().getContentResolver().insert(name.endsWith(".gif") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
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
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) return;
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The device's media index as a legacy-storage app (targetSdk 28) sees it: rows by file path
     * (_data), looked up by path, typed by their MIME type. Robolectric's own MediaStore provider
     * refuses _data and files rows under another root than the public Pictures folder, so it
     * can't answer the app's path look-ups.
     */
    public static final class MediaRows extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            values.put("base", uri.toString());
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            for (int id = 1; id <= rows.size(); id++) {
                ContentValues row = rows.get(id - 1);
                if (row.getAsString("base").equals(uri.toString()) && args != null && args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) cursor.addRow(new Object[]{id});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) {
            int id = (int) ContentUris.parseId(uri);
            return id >= 1 && id <= rows.size() ? rows.get(id - 1).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
