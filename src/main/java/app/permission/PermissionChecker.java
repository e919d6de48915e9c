package app.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission check; 0 is granted. */
public final class PermissionChecker {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
