package app.gallery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Shared steps of the gallery, crop and sticker tests: the drawing screen started by its own
 * intent, pictures put in MediaStore and bounded waiting. MediaStore is Robolectric's
 * FakeMediaProvider, which Robolectric installs for sdk 35 by default.
 */
public final class DrawingScreenFixture {
    public static final File MEDIA = new File("../stubs/gifsearch/media");

    private DrawingScreenFixture() {
    }

    /** The drawing screen as on any run after the first (the intro has been played). */
    public static LiveDrawingExportActivity startDrawingScreen() {
        Application application = RuntimeEnvironment.getApplication();
        // Free space for the drawing screen's files (the background is saved only above 25 MB).
        ShadowStatFs.registerStats(application.getFilesDir(), 100_000, 50_000, 50_000);
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("onboarding", true).commit();
        application.getSharedPreferences("LiveDrawingPreference", 0).edit().putBoolean("demo_played", true).commit();
        LiveDrawingExportActivity activity = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(application)).setup().get();
        idle();
        return activity;
    }

    /**
     * Inserts an image row through the ContentResolver and writes the file where the row says.
     * FakeMediaProvider names the file itself and sets no bucket; the row is then given the
     * file's own name, folder and bucket, as the device's MediaStore keeps them.
     */
    public static String addImage(File folder, String name, String mime, long dateTaken, byte[] content) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(folder, name);
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.getPath().toLowerCase().hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, values, null, null);
        folder.mkdirs();
        Files.write(file.toPath(), content);
        return file.getPath();
    }

    /** Runs the main looper a little, for posted work and change animations. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
    }

    /** Runs the main looper until the condition holds, for at most about 5 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.call());
        idle();
    }

    public static Controller top(LiveDrawingExportActivity activity) {
        List<com.bluelinelabs.conductor.RouterTransaction> stack = activity.router.getBackstack();
        return stack.get(stack.size() - 1).controller();
    }

    /** The visible children of a list that carry the given id. */
    public static List<View> children(View list, int id) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View child = ((ViewGroup) list).getChildAt(i);
            if (child.getId() == id || id == 0) {
                found.add(child);
            }
        }
        return found;
    }

    /** A small picture, as PNG bytes. */
    public static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC2222);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] gif(String name) throws Exception {
        return Files.readAllBytes(new File(MEDIA, name).toPath());
    }
}
