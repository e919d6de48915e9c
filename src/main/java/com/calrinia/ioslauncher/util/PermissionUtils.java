package com.calrinia.ioslauncher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/** Checks of the permissions the control centre needs: overlay, notification access, write settings. */
public final class PermissionUtils {

    /** OEM auto-start screens, tried in order. */
    public static final Intent[] intents = {
            new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
            new Intent().setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),
            new Intent().setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")),
    };

    public static final List<Intent> autostartIntents = new ArrayList<>(java.util.Arrays.asList(intents));

    /** Drawing over other apps. */
    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
    }

    public static boolean hasNotificationAccess(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return enabled != null && enabled.contains(context.getPackageName());
    }

    /** Drawing over other apps, the right the handle and the panel need. */
    public static boolean isGranted(Context context) {
        return canDrawOverlays(context);
    }

    /** Overlay and notification access together. */
    public static boolean hasPermissions(Context context) {
        return canDrawOverlays(context) && hasNotificationAccess(context);
    }

    public static boolean isControlEnabled(Context context) {
        return context.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false);
    }

    /** True while the app is still subject to battery optimisation. */
    public static boolean isBatteryOptimizationEnabled(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Restricted in the background: battery optimisation still applies, as the permission screen's third row shows. */
    public static boolean isRestricted(Context context) {
        return isBatteryOptimizationEnabled(context);
    }

    public static boolean isAirplaneModeOn(Context context) {
        return AirplaneModeUtils.isEnabled(context);
    }
}
