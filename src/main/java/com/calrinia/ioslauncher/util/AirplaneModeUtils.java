/*
 * Reports whether airplane mode is on by reading the global setting, treating a missing value as
 * off and any non-zero value as on.
 */
package com.calrinia.ioslauncher.util;

import android.content.Context;
import android.provider.Settings;

/** Reads the airplane-mode setting. */
public final class AirplaneModeUtils {
    public static boolean isEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
