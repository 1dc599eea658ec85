package b.v;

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
}
