package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

/**
 * Stand-in for Firebase Cloud Messaging's service base (the service can't be had here): no push
 * ever reaches it from a server, but a MESSAGING_EVENT intent started on it (as the messaging
 * library delivers one, the message's keys as extras) gets the base class behaviour: a message
 * with a notification part (gcm.notification.title, .body) is shown as a notification on the
 * library's fallback channel with the app's icon; any other is handed on to onMessageReceived,
 * which does nothing unless overridden.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String FALLBACK_CHANNEL_ID = "fcm_fallback_notification_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            RemoteMessage message = new RemoteMessage(intent.getExtras());
            String title = message.bundle.getString("gcm.notification.title");
            String body = message.bundle.getString("gcm.notification.body");
            if (title != null || body != null) {
                showNotification(title, body);
            } else {
                onMessageReceived(message);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(FALLBACK_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(FALLBACK_CHANNEL_ID, "Misc",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(this, FALLBACK_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        manager.notify("FCM-Notification:" + SystemClock.uptimeMillis(), 0, builder
                .setSmallIcon(getApplicationInfo().icon).setContentTitle(title).setContentText(body)
                .setAutoCancel(true).build());
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
