package com.calrinia.ioslauncher.util;

import android.os.Build;

import java.util.Locale;

/** Device checks. */
public final class DeviceUtils {
    /** True when the manufacturer or model names the brand. */
    public static boolean isBrand(String brand) {
        return (Build.MANUFACTURER + Build.MODEL).toLowerCase(Locale.ROOT).contains(brand.toLowerCase(Locale.ROOT));
    }
}
