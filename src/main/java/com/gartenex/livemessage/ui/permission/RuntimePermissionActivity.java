/*
 * Asks for the external-storage write permission as soon as it is created and acts on the answer.
 * onCreate seeds grantResults with a denied entry, records whether a rationale was due before
 * asking, and fires the request. onRequestPermissionsResult merges the answer, then either
 * navigates on (to onboarding or export, chosen by a stored preference) or, after a denial,
 * finishes or shows a dialog pointing the user to settings. A receiver for the system
 * close-dialogs broadcast is registered in onCreate and unregistered in onDestroy, and the
 * activity's own exits use finishNoAnimation.
 */
package com.gartenex.livemessage.ui.permission;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import b.v.Q;

import app.startup.AppNavigator;
import app.base.BaseIdRes;
import app.base.BaseStringIds;
import app.base.LayoutRes;
import app.di.ModuleMarker;
import app.storage.AppPreferences;
import app.navigation.AppNavigation;
import app.permission.PermissionActivityHolder;
import app.permission.PermissionHost;
import app.ui.permission.PermissionReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RuntimePermissionActivity extends AppCompatActivity implements ModuleMarker {

    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * presenter and permissionHelper are not assigned in this class. Both are dereferenced on the
     * granted path, so they must be non-null before a grant result arrives, and presenter must be
     * an AppNavigator or the cast throws.
     */
    public AppNavigation presenter;
    public AppPreferences permissionHelper;
    public BroadcastReceiver closeReceiver = new PermissionReceiver(this);
    // permission -> grant result
    public Map<String, Integer> grantResults = new ArrayMap<>();
    /**
     * True when shouldShowRequestPermissionRationale returned true before the request, meaning the
     * user had already denied once; a further denial then closes the activity without the settings
     * dialog.
     */
    public boolean rationaleShown = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered before the request, so the receiver is live while the system permission
        // prompt is showing.
        registerReceiver(closeReceiver, filter);

        List<String> permissions = new ArrayList<>();

        timber.log.Timber.d("checkSelfPermission(), EXTERNAL_STORAGE is not granted.", new Object[0]);
        // Request the storage permission
        permissions.add(WRITE_EXTERNAL_STORAGE);
        // Because this entry is seeded, the later get(WRITE_EXTERNAL_STORAGE) never returns null,
        // and unboxing it for the comparison cannot throw even if the result array leaves this
        // permission out.
        grantResults.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        // Remember whether a rationale should be shown before the request
        rationaleShown = shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE);

        // onRequestPermissionsResult matches request code 1; it passes any other code to the
        // superclass.
        requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE) {
            timber.log.Timber.d("permissions.length is %s", new Object[]{permissions.length});
            // An empty permissions array (an interrupted request) falls through with no action and
            // leaves the activity open.
            if (permissions.length > 0) {
                boolean shouldShowRequestPermissionRationale;
                List<String> listPermission = new ArrayList<>();

                // Addition of permissions status
                for (int i = 0; i < permissions.length; i++) {
                    // Results overwrite the seeded entries; the two arrays are read at the same
                    // index, and the platform gives them equal lengths.
                    this.grantResults.put(permissions[i], grantResults[i]);
                    listPermission.add(permissions[i]);
                }

                // If granted, the activity navigates and finishes. If denied with rationaleShown,
                // it finishes. If denied and the rationale check is now false, it shows the
                // settings dialog. If denied and the check is now true (a first plain denial), it
                // finishes.
                if (this.grantResults.get(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // If for storage permission, we had shown rationale at entry and user again denied/rejected request,
                    // so close activity.
                    if (rationaleShown) {
                        // Close activity (without anim)
                        finishNoAnimation();
                        return;
                    }

                    List<String> listPermissionsDenied = new ArrayList<>();
                    // After a denial this returns false when the user chose not to be asked again
                    // or a policy blocks the permission, which is the case the settings dialog
                    // handles.
                    shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE);
                    if (!shouldShowRequestPermissionRationale && listPermission.contains(WRITE_EXTERNAL_STORAGE)) {
                        timber.log.Timber.d("onRequestPermissionsResult, READ_EXTERNAL_STORAGE should ShowRequestPermissionRationale is false", new Object[0]);
                        listPermissionsDenied.add(WRITE_EXTERNAL_STORAGE);
                    }

                    if (!listPermissionsDenied.isEmpty() && !shouldShowRequestPermissionRationale) {
                        final PermissionHost permissionHolder = new PermissionActivityHolder(this);
                        LinearLayout contentView = (LinearLayout) View.inflate(this, LayoutRes.permission_popup, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The later setView(contentView) call replaces this layout-id view, so the
                        // dialog shows the inflated contentView.
                        builder.setView(LayoutRes.permission_popup);

                        // App name (<B></B>)
                        TextView contentTitleView = contentView.findViewById(BaseIdRes.description);
                        // The app name is wrapped in <B> tags and passed through Html.fromHtml so
                        // it renders bold inside the body text.
                        String text = getString(BaseStringIds.permission_popup_body, "<B>" + getString(BaseStringIds.app_name) + "</B>");
                        contentTitleView.setText(Html.fromHtml(text));

                        if (listPermissionsDenied.contains(WRITE_EXTERNAL_STORAGE)) {
                            final LayoutInflater inflater = LayoutInflater.from(this);
                            final View layout = inflater.inflate(LayoutRes.permission_list_item, null);
                            final LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            final TextView nameView = layout.findViewById(BaseIdRes.name);
                            ImageView iconView = layout.findViewById(BaseIdRes.icon);

                            PackageManager packageManager = getPackageManager();
                            Drawable icon = null;
                            // Any lookup failure is logged and leaves icon null, which clears the
                            // icon view instead of stopping the dialog.
                            try {
                                PermissionInfo permissionInfo =
                                        packageManager.getPermissionInfo(WRITE_EXTERNAL_STORAGE, 0);
                                PermissionGroupInfo permissionGroup = packageManager.getPermissionGroupInfo(
                                        permissionInfo.group, 0);
                                // Get icon of permission group
                                Resources permResources =
                                        packageManager.getResourcesForApplication(getPackageName());
                                icon = permResources.getDrawable(permissionGroup.icon);
                            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                                timber.log.Timber.e(e);
                            }
                            iconView.setImageDrawable(icon);
                            String permLabel = null;
                            // Looks up the group again for the label; on NameNotFoundException
                            // permLabel stays null and the name view is given null text.
                            try {
                                PackageManager pm = getPackageManager();
                                if (pm != null) {
                                    PermissionInfo permissionInfo = pm.getPermissionInfo(WRITE_EXTERNAL_STORAGE,
                                            PackageManager.GET_PERMISSIONS);
                                    PermissionGroupInfo permissionGroup = pm.getPermissionGroupInfo(
                                            permissionInfo.group, PackageManager.GET_PERMISSIONS);
                                    permLabel = getResources().getString(permissionGroup.labelRes);
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                timber.log.Timber.e(e);
                            }
                            nameView.setText(permLabel);

                            contentView.addView(layout, innerParams);
                        }

                        builder.setView(contentView);
                        // Negative button
                        builder.setNegativeButton(BaseStringIds.popup_negative, (dialog, which) -> Q.a(permissionHolder, listPermissionsDenied, dialog, which));
                        builder.setOnCancelListener(dialog -> Q.a(permissionHolder, listPermissionsDenied, dialog));
                        // Positive button
                        builder.setPositiveButton(BaseStringIds.settings_caps, (dialog, which) -> Q.b(permissionHolder, listPermissionsDenied, dialog, which));

                        builder.create().show();
                    } else {
                        // Close activity (without anim)
                        finishNoAnimation();
                    }
                } else {
                    // All done.
                    if (permissionHelper.isOnboardingDone()) {
                        ((AppNavigator) presenter).openLiveDrawingExport();
                    } else {
                        ((AppNavigator) presenter).openOnboarding();
                    }

                    // Reached only when storage is granted, after presenter has opened export
                    // (onboarding already done) or onboarding; this activity then closes without a
                    // transition.
                    finishNoAnimation();
                    return;
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static Intent createIntent(Context packageContext) {
        return new Intent(packageContext, RuntimePermissionActivity.class);
    }

    /**
     * Static helper that closes the given instance through finishNoAnimation.
     */
    public static void finishActivity(RuntimePermissionActivity requestPermissionActivity) {
        requestPermissionActivity.finishNoAnimation();
    }

    /**
     * Calling overridePendingTransition(0, 0) right after finish turns off the exit animation for
     * this close.
     */
    public final void finishNoAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override public void onDestroy() {
        // closeReceiver is created with the field, so it is non-null unless reassigned; this call
        // matches the registration in onCreate.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once with no transition, then the key is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishNoAnimation();
        }

        return super.onKeyDown(keyCode, event);
    }

}
