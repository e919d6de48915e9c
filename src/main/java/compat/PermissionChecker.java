package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

// ContextCompat's permission check under the name the callers use; instance is the class-init state they read.
public final class PermissionChecker {
    public static final Object instance = ResourceLock.LOCK;

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
