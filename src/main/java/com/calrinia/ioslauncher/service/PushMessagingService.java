package com.calrinia.ioslauncher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import app.emoji.SwitchRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives a push: downloads its picture with Glide and runs SwitchRunnable case 6, which posts the
 * big-picture notification. Messages without a picture are left to the system.
 */
public final class PushMessagingService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "default_channel_id";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        Uri image = notification != null ? notification.getImageUrl() : null;
        if (image == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(com.calrinia.ioslauncher.R.string.bg_push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        FutureTarget<Bitmap> target = Glide.with(this).asBitmap().load(image).submit();
        // Runs here, off the main thread (the base class calls this on its own thread), as the
        // runnable waits for the bitmap.
        new SwitchRunnable(target, message, this, 6).run();
    }
}
