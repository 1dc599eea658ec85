/*
 * Turns each received broadcast into an integer event code and, for most actions, passes it to the
 * owner's listener through onCloseRequested. The owner's render state decides whether lock-task
 * logging and dialog-close handling apply. The CHECK_SIOP_LEVEL action instead adjusts the
 * renderer frame rate and notifies no one.
 */
package system.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.export.ExternalEventListener;
import app.render2.CameraController;

import c.b.b.a.a_2;

public class SystemEventReceiver extends BroadcastReceiver {
    public final SystemEventMonitor owner;

    public SystemEventReceiver(SystemEventMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // State 3 suppresses the lock-task log line. It also makes a dialog-close broadcast fall
        // through to the final branch, which sends nothing.
        int mode = owner.modeSource.state;
        String action = intent.getAction();
        boolean isLockTaskMode = "com.samsung.android.action.LOCK_TASK_MODE".equals(action);
        // event type handed to the listener, and whether to hand it over at all
        int eventType = 6;
        int notify = 1;
        // Lock-task mode is forwarded with code 6 whatever the state.
        if (isLockTaskMode) {
            if (mode != 3) {
                Object[] objArr = new Object[0];
                timber.log.Timber.i("LOCK_TASK_MODE", objArr);
            }
        } else if ("action_share_chosen_component".equals(action)) {
            ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            if (componentName != null) {
                Object[] objArr6 = {componentName};
                timber.log.Timber.d("componentName = %s", objArr6);
            }
            eventType = 10;
        } else if ("com.samsung.intent.action.CHECK_SIOP_LEVEL".equals(action)) {
            // A missing extra reads as -3. Negative levels give 30 fps, 0 gives 25, and any
            // positive level gives 20.
            int value = intent.getIntExtra("siop_level_broadcast", -3);
            Object[] objArr2 = {Integer.valueOf(value)};
            timber.log.Timber.d("SIOP Level = %s", objArr2);
            // Requires the listener to be set and to be an ExternalEventListener; only the
            // renderer is checked for null.
            CameraController renderer = ((ExternalEventListener) owner.listener).presenter.effectRenderer;
            if (renderer != null) {
                renderer.setFps(value < 0 ? 30 : value == 0 ? 25 : 20);
            }
            eventType = 0;
            notify = 0;
        } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action) && mode != 3) {
            String reason = intent.getStringExtra("reason");
            String message = a_2.a("Close System dialog reason = ", reason);
            Object[] objArr4 = new Object[0];
            timber.log.Timber.d(message, objArr4);
            // Only the homekey reason changes the code to 2; any other reason keeps 6.
            if ("homekey".equals(reason)) {
                eventType = 2;
            }
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            eventType = 5;
        } else {
            eventType = 0;
            notify = 0;
        }
        if (notify != 0) {
            SystemEventMonitor.MonitorListener monitorListener = owner.listener;
            if (monitorListener != null) {
                ((ExternalEventListener) monitorListener).onCloseRequested(eventType);
            }
        }
    }
}
