/*
 * Builds a notification from public fields instead of setter calls. build copies the title, text,
 * tap intent, priority and small icon from those fields into the builder just before building. A
 * PictureStyle given through setStyle also gets its own fields applied at that point.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

// A notification builder whose title, text, tap intent and priority are set as fields (NotificationCompat.Builder).
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    private NotificationCompat.Style style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        notification = new Notification();
    }

    // Texts are cut to the notification limit.
    public static CharSequence limitText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public NotificationCompat.Builder setStyle(NotificationCompat.Style style) {
        // Kept so build can reach PictureStyle's fields; a style set any other way is not applied
        // here.
        this.style = style;
        return super.setStyle(style);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setPriority(priority);
        // The icon comes from the notification field's icon, so callers set it there.
        setSmallIcon(notification.icon);
        if (style instanceof PictureStyle) ((PictureStyle) style).applyFields();
        return super.build();
    }
}
