/*
 * Answers whether this app has notification-listener access by asking PermissionUtils; it holds no
 * state.
 */
package app.permission;

import android.content.Context;

import com.calrinia.ioslauncher.util.PermissionUtils;

/** Notification-listener access. */
public final class ListenerPermission {
    public static boolean isGranted(Context context) {
        return PermissionUtils.hasNotificationAccess(context);
    }
}
