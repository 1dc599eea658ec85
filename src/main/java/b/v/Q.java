package b.v;

import android.graphics.Shader;
import android.graphics.Paint;
import android.graphics.LinearGradient;
import android.graphics.Canvas;
import drawing.stroke.Stroke;
import base.gl.GlHelper;
import android.view.WindowManager;
import android.graphics.Point;
import android.graphics.BitmapFactory;
import android.content.res.Configuration;
import android.os.Looper;
import java.io.File;
import app.base.IntegerResourceIds;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import android.util.Size;
import android.os.Environment;
import android.graphics.Bitmap;
import android.content.Context;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.gartenex.livemessage.business.repository.AppDatabase;
import app.purchase.db.PurchaseRepository;
import app.permission.PermissionHost;
import app.permission.PermissionActivityHolder;
import app.database.DatabaseModule;
import java.util.List;
import java.util.LinkedHashMap;
import android.provider.Settings;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.Intent;

import dagger.internal.Preconditions;

/**
 * The app's shared static helpers, called from many packages.
 */
public final class Q {
    private Q() {
    }

    /**
     * Lets an intent start an activity from a non-activity context.
     */
    public static void a(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static <T> T b(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T a(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }

    /**
     * A map sized for the expected number of entries (component injector maps).
     */
    public static <K, V> LinkedHashMap<K, V> f(int expectedSize) {
        return dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    /**
     * The database that DatabaseModule provides for the context.
     */
    public static AppDatabase a(DatabaseModule module, android.content.Context context) {
        return b(module.createDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The purchase repository that DatabaseModule provides over the database.
     */
    public static PurchaseRepository a(DatabaseModule module, AppDatabase database) {
        return b(module.createRepository(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Adds the subscription to the disposables (Kotlin's `disposables += disposable`).
     */
    public static void a(CompositeDisposable disposables, Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The permission dialog's negative button: closes the dialog and the permission screen.
     */
    public static void a(PermissionHost host, List<String> deniedPermissions, DialogInterface dialog, int which) {
        dialog.dismiss();
        ((PermissionActivityHolder) host).activity.finishNoAnimation();
    }

    /**
     * The permission dialog cancelled (back or outside touch): closes the permission screen.
     */
    public static void a(PermissionHost host, List<String> deniedPermissions, DialogInterface dialog) {
        ((PermissionActivityHolder) host).activity.finishNoAnimation();
    }

    /**
     * The permission dialog's settings button: opens this app's settings page, where the denied
     * permissions can be granted, and closes the permission screen.
     */
    public static void b(PermissionHost host, List<String> deniedPermissions, DialogInterface dialog, int which) {
        android.app.Activity activity = ((PermissionActivityHolder) host).activity;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        a(intent);
        activity.startActivity(intent);
        dialog.dismiss();
        ((PermissionActivityHolder) host).activity.finishNoAnimation();
    }

    /**
     * Name of the folder exports are written to, under the public pictures folder.
     */
    public static final String EXPORT_FOLDER_NAME = "LiveDrawing";

    /**
     * The folder exports are written to; it is created when missing.
     */
    public static String d() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), EXPORT_FOLDER_NAME);
        if (!folder.exists() && !folder.mkdirs()) {
            timber.log.Timber.e("can't create %s", folder);
        }
        return folder.getAbsolutePath();
    }

    /**
     * The folder older versions wrote exports to, or null when there is none.
     */
    public static String b() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), EXPORT_FOLDER_NAME);
        return folder.isDirectory() ? folder.getAbsolutePath() : null;
    }

    /**
     * Milliseconds each exported frame is shown for the export quality ("high", "mid", "low";
     * "mp4" uses the high settings).
     */
    public static int a(Context context, String quality) {
        int id;
        if ("high".equals(quality) || "mp4".equals(quality)) {
            id = IntegerResourceIds.gif_export_frame_delay_high;
        } else if ("low".equals(quality)) {
            id = IntegerResourceIds.gif_export_frame_delay_low;
        } else {
            id = IntegerResourceIds.gif_export_frame_delay_mid;
        }
        return context.getResources().getInteger(id);
    }

    /**
     * Size of the exported frames for the export quality, chosen as in a(Context, String).
     */
    public static Size b(Context context, String quality) {
        int width;
        int height;
        if ("high".equals(quality) || "mp4".equals(quality)) {
            width = IntegerResourceIds.gif_export_size_width_high;
            height = IntegerResourceIds.gif_export_size_height_high;
        } else if ("low".equals(quality)) {
            width = IntegerResourceIds.gif_export_size_width_low;
            height = IntegerResourceIds.gif_export_size_height_low;
        } else {
            width = IntegerResourceIds.gif_export_size_width_mid;
            height = IntegerResourceIds.gif_export_size_height_mid;
        }
        return new Size(context.getResources().getInteger(width), context.getResources().getInteger(height));
    }

    /**
     * Wraps the bitmap in a drawable with rounded corners (a tenth of its shorter side); a missing
     * bitmap gives a drawable without corners.
     */
    public static RoundedBitmapDrawable a(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        if (bitmap != null) {
            drawable.setCornerRadius(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
        }
        return drawable;
    }

    /**
     * Throws unless called on the main thread (the router may only be attached there).
     */
    public static void a() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Methods that affect the view hierarchy can only be called from the main thread.");
        }
    }

    /**
     * Whether the given orientation is portrait.
     */
    public static boolean b(Context context, int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Whether the device is a tablet (the is_tablet resource).
     */
    public static boolean d(Context context) {
        return context.getResources().getBoolean(app.base.BooleanResourceIds.is_tablet);
    }

    /**
     * The bitmap of the image file the uri text names (a plain path or a file uri), or null when
     * it can't be decoded.
     */
    public static Bitmap i(String uri) {
        String path = Uri.parse(uri).getPath();
        return path != null ? BitmapFactory.decodeFile(path) : null;
    }

    /**
     * The call adapter the network module's Retrofit APIs are built with.
     */
    public static retrofit2.CallAdapter.Factory a(app.di.ApiClientModule module) {
        return b(module.provideRxCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * GL (render thread): a width x height frame buffer with a colour texture and a depth buffer;
     * returns {frame buffer id, depth buffer id, texture id}.
     */
    public static int[] a(int width, int height) {
        return GlHelper.createFrameBuffer(width, height);
    }

    /**
     * GL (render thread): uploads each drawable into a texture; ids in the same order.
     */
    public static int[] a(Context context, int[] drawableIds) {
        return GlHelper.loadTextures(context, drawableIds);
    }

    /**
     * A new matrix: the given one moved to depth z.
     */
    public static float[] a(float[] matrix, float z) {
        return GlHelper.withDepth(matrix, z);
    }

    /**
     * Logs pending GL errors for the named operation; never throws.
     */
    public static void a(String op) {
        GlHelper.checkError(op);
    }

    /**
     * GL (render thread): deletes the texture.
     */
    public static void i(int textureId) {
        GlHelper.deleteTexture(textureId);
    }

    /**
     * The screen's full size in pixels.
     */
    public static Point a(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * A stroke of count "hold" points (type -1): the renderer passes them to the background only,
     * so an animated background goes on while the strokes stand still.
     */
    public static Stroke c(int count) {
        return app.util.StrokeUtils.createHoldStroke(count);
    }

    /**
     * Side margin of the square drawing pad for a screen of width x height in the given
     * orientation (the same layout padding either way).
     */
    public static int a(Context context, int width, int height, int orientation) {
        return context.getResources().getDimensionPixelSize(com.gartenex.livemessage.R.dimen.live_drawing_layout_padding);
    }

    /**
     * A palette background image: a diagonal gradient from startColor (top left) to endColor
     * (bottom right), with rounded corners when rounded is set.
     */
    public static RoundedBitmapDrawable a(Context context, int startColor, int endColor, boolean rounded) {
        int side = 256;
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0f, 0f, side, side, startColor, endColor, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0f, 0f, side, side, paint);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        if (rounded) {
            drawable.setCornerRadius(context.getResources().getDimension(com.gartenex.livemessage.R.dimen.palette_background_corner_radius));
        }
        return drawable;
    }
}
