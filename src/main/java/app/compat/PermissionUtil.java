package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Permission checks (ContextCompat): 0 means granted.
public final class PermissionUtil {
    private PermissionUtil() {}

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
