/*
 * Decides where the app goes at startup from storage permissions and the onboarding state. On API
 * 23 and later, checkPermissions collects the storage permissions that are not yet granted, and if
 * any is missing it starts the runtime permission screen. Otherwise it opens the export screen
 * once onboarding is recorded as done, or the onboarding screen before that. Each path ends by
 * calling onFinished on the view returned by requireView.
 */
package app.permission2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import b.v.Q;

import app.base.AttachableView;
import app.navigation.AppNavigation;
import app.startup.AppNavigator;
import app.storage.AppPreferences;

import com.gartenex.livemessage.ui.permission.RuntimePermissionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class PermissionPresenter extends AttachableView<PermissionCallback> {
    public final Context context;
    public final AppPreferences appSettings;
    public final AppNavigation navigation;

    /**
     * Both read and write external storage must be granted for the flow to skip the permission
     * screen.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public PermissionPresenter(Context context, AppPreferences appSettingsManager, AppNavigation appNavigation) {
        super();
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (appSettingsManager == null) {
            Intrinsics.checkParameterIsNotNull(appSettingsManager, "appSettingsManager");
            throw null;
        } else if (appNavigation == null) {
            Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
            throw null;
        } else {
            this.context = context;
            this.appSettings = appSettingsManager;
            this.navigation = appNavigation;
        }
    }

    public final void checkPermissions() {

        // Below API 23 permissions are granted at install time, so the check is skipped and only
        // the onboarding flag decides.
        if (Build.VERSION.SDK_INT >= 23) {

            Context context = this.context;
            String[] permissions = PermissionPresenter.STORAGE_PERMISSIONS;

            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            if (permissions == null) {
                Intrinsics.checkParameterIsNotNull(permissions, "permissions");
                throw null;
            }

            Collection destination = (Collection) (new ArrayList());
            String[] permissionArray = permissions;
            int index = 0;
            int length = permissions.length;

            while (index < length) {
                Object item = permissionArray[index];
                // A result other than 0, PackageManager.PERMISSION_GRANTED, means the permission
                // is denied, so it is collected.
                if (context.checkSelfPermission((String) item) != 0) {
                    destination.add(item);
                }
                ++index;

            }

            // One missing permission is enough to route to the permission screen, and the early
            // return keeps the onboarding branch from also navigating.
            if (!destination.isEmpty()) {
                AppNavigator navigator = (AppNavigator) this.navigation;
                Intent intent = RuntimePermissionActivity.createIntent(navigator.application);
                Intrinsics.checkExpressionValueIsNotNull(intent, "RuntimePermissionActivity.makeIntent(context)");
                Q.a(intent);
                navigator.application.startActivity(intent);
                this.requireView().onFinished();
                return;
            }
        }

        // The onboarding flag defaults to false, so a fresh install goes to onboarding first.
        if (this.appSettings.sharedPreferences.getBoolean("onboarding", false)) {
            ((AppNavigator) this.navigation).openLiveDrawingExport();
        } else {
            ((AppNavigator) this.navigation).openOnboarding();
        }

        this.requireView().onFinished();
        return;

    }
}
