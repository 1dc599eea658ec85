/*
 * Floats a tappable head over other apps and keeps an ongoing notification. handleIntent adds the
 * head to the WindowManager once, and only where overlay drawing is allowed. onDestroy removes it
 * again. The chatHead field is the state those two methods share: non-null means the head is on
 * screen. createNotification creates the low-importance chat_head channel on Android O and later
 * before it builds the notification.
 */
package com.gartenex.livemessage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.di.AppComponentImpl;
import app.navigation.AppNavigation;
import app.service.AbstractDrawingService;
import app.startup.DrawingServiceClickListener;

/**
 * The chat head: a foreground service that floats a head over other apps while the setting is
 * on. A tap on the head opens the drawing screen, which stops this service while it shows.
 */
public final class LiveDrawingService extends AbstractDrawingService {
    /**
     * The same id names the channel that is created and the builder that posts to it. Both uses
     * exist only on O and later.
     */
    public static final String CHANNEL_ID = "chat_head";
    /**
     * Stays null until addView has succeeded, and is cleared again in onDestroy.
     */
    public View chatHead;

    public static Intent createIntent(Context context) {
        return new Intent(context, LiveDrawingService.class);
    }

    /**
     * The casts assume the application is LiveMessageApplication and its baseComponent is
     * AppComponentImpl; anything else throws ClassCastException.
     */
    public final AppNavigation getAppNavigation() {
        return ((AppComponentImpl) ((LiveMessageApplication) getApplication()).baseComponent).navigation;
    }

    /**
     * Shows the head once; later starts leave it where it is. Without the overlay permission
     * there is no head to show, so the service stops.
     */
    @Override
    public void handleIntent(Intent intent) {
        if (this.chatHead != null) {
            return;
        }
        // Below API 23 the overlay permission is granted at install, so only M and later need the
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        ImageView head = new ImageView(this);
        head.setImageResource(R.drawable.a2_chat_head);
        head.setContentDescription(getString(R.string.app_name));
        head.setOnClickListener(new DrawingServiceClickListener(this));
        // From O on, overlays must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and TRANSLUCENT keeps the
        // transparent parts of the image see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // With TOP|END gravity, y offsets the head down from the top at the end edge; on a
        // 1920-pixel-tall display, y is 640.
        params.y = getResources().getDisplayMetrics().heightPixels / 3;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(head, params);
        // Assigned only after addView returns, so a failed add leaves the field null and a later
        // intent tries again.
        this.chatHead = head;
    }

    @Override
    public Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists doesn't add a second one, so calling this
            // more than once is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.a2_chat_head_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            // Builders before O take no channel.
            builder = new Notification.Builder(this);
        }
        // Ongoing keeps the user from swiping the notification away while the service runs.
        return builder.setSmallIcon(R.drawable.a2_chat_head)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.a2_chat_head_running))
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // The head is removed before super.onDestroy, so no overlay window outlives the service.
        if (this.chatHead != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(this.chatHead);
            this.chatHead = null;
        }
        super.onDestroy();
    }
}
