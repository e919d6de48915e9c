package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.calrinia.ioslauncher.util.PermissionUtils;

// Notification-listener access: whether this app is among the enabled notification listeners.
public final class PermissionChecker {
    public static boolean isNotificationListenerEnabled(Context context) {
        return PermissionUtils.hasNotificationAccess(context);
    }

    public static boolean isGranted(Context context) {
        return isNotificationListenerEnabled(context);
    }

    public static boolean isAccessGranted(Context context) {
        return isNotificationListenerEnabled(context);
    }

    public static boolean hasPermission(Context context) {
        return isNotificationListenerEnabled(context);
    }

    /** Opens the system screen where the user lets this app change system settings. */
    public static void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
