package app.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import h.b.b.i_2;

import o.a.b_2;

/**
 * Base for drawing services. Subclasses supply intent handling and the notification.
 */
public abstract class AbstractDrawingService extends Service {
    public boolean running;

    public abstract void handleIntent(Intent intent);

    public abstract Notification createNotification();

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null) {
            i_2.a("intent");
            throw null;
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        b_2.d.a("onDestroy()", args);
        // running is cleared before super.onDestroy() runs the framework teardown.
        if (this.running) {
            this.running = false;
        }
        super.onDestroy();
    }
}
