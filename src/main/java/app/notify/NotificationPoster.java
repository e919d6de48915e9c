package app.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

// Posts notifications (NotificationManagerCompat), each under id 0 as the push handler shows one at a time.
public final class NotificationPoster {
    private final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    @SuppressLint("MissingPermission")
    public void post(Notification notification) {
        manager.notify(0, notification);
    }
}
