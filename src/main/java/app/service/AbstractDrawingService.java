package app.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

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
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            throw null;
        } else {
            return null;
        }
    }

    /**
     * The first start puts the service in the foreground with its notification. Every start,
     * including a sticky restart with a null intent, is handed to handleIntent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!this.running) {
            this.running = true;
            startForeground(1, createNotification());
        }
        handleIntent(intent);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        Timber.d("onDestroy()", args);
        // running is cleared before super.onDestroy() runs the framework teardown.
        if (this.running) {
            this.running = false;
        }
        super.onDestroy();
    }
}
