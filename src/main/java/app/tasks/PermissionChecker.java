package app.tasks;

import android.content.Context;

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
}
