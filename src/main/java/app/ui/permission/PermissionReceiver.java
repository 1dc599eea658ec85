package app.ui.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartenex.livemessage.ui.permission.RuntimePermissionActivity;

/**
 * Closes the permission screen when the system closes its dialogs (home or recent apps pressed).
 */
public final class PermissionReceiver extends BroadcastReceiver {
    public final RuntimePermissionActivity activity;

    public PermissionReceiver(RuntimePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            RuntimePermissionActivity.finishActivity(this.activity);
        }
    }
}
