/*
 * Bundles what a system-event receiver needs: the context, a receiver created with this monitor as
 * its owner, and an intent filter built in the constructor. It also holds a render state source
 * whose state the receiver reads, and the listener the receiver forwards event codes to.
 */
package system.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.navigation.RenderStateMachine;

public class SystemEventMonitor {
    public Context context;
    public BroadcastReceiver receiver = new SystemEventReceiver(this);

    public boolean registered = false;
    public RenderStateMachine modeSource;
    public IntentFilter filter;
    public MonitorListener listener;


    public SystemEventMonitor(Context context, RenderStateMachine modeSource) {
        this.context = context;
        this.modeSource = modeSource;
        this.filter = new IntentFilter();
        // Only these five actions pass through this filter.
        this.filter.addAction("com.samsung.android.action.LOCK_TASK_MODE");
        this.filter.addAction("action_share_chosen_component");
        this.filter.addAction("com.samsung.intent.action.CHECK_SIOP_LEVEL");
        this.filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.filter.addAction("android.intent.action.SCREEN_OFF");
    }


    /**
     * Declares no methods. The receiver casts any listener to ExternalEventListener, so a listener
     * of another type fails with ClassCastException.
     */
    public interface MonitorListener {
    }
}
