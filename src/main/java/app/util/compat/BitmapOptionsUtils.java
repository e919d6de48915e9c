/*
 * Static helpers that each wrap one framework call or field assignment. They read or create the
 * notification channel with the id "com.google.android.gms.availability", and set or clear the
 * color space and config fields of a BitmapFactory.Options.
 */
package app.util.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsUtils {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String channelDescription) {
        // 4 is NotificationManager.IMPORTANCE_HIGH. The channel is only constructed here; it takes
        // effect once it is passed to createNotificationChannel.
        return new NotificationChannel("com.google.android.gms.availability", channelDescription, 4);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // The decoder treats this as a preference; the color space it actually used is reported in
        // outColorSpace.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
