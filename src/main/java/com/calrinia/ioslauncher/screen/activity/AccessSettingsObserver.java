/*
 * Watches a setting for changes and, when PermissionChecker reports that access is granted to the
 * stored PermissionActivity, stops the activity's notification observer and restarts the activity
 * with its own intent. It then sets the static PermissionActivity.hasAccess flag. When access is
 * not yet granted, restartIfAccessGranted does nothing, so it can safely be called on every
 * change.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.content.ContentResolver;
import android.os.Handler;

import app.gesture.SettingObserver;
import app.tasks.PermissionChecker;

public final class AccessSettingsObserver extends SettingObserver {

    public final PermissionActivity activity;

    public AccessSettingsObserver(PermissionActivity activity, ContentResolver resolver) {
        // A Handler built with no Looper argument binds to the current thread's Looper, so this
        // constructor must run on a thread that has one, such as the main thread.
        super(new Handler());
        this.activity = activity;
        this.resolver = resolver;
    }

    public final void restartIfAccessGranted() {
        PermissionActivity localActivity = activity;

        // 1. Kiểm tra xem quyền đã được cấp chưa
        if (PermissionChecker.isAccessGranted(localActivity)) {

            // 2. Hủy đăng ký observer
            SettingObserver localObserver = (SettingObserver) localActivity.mNotificationObserver;
            // The observer unregistered is the one held in the activity's mNotificationObserver,
            // using that observer's own resolver, which need not be this instance.
            localObserver.resolver.unregisterContentObserver(localObserver);

            localActivity.startActivity(localActivity.getIntent());
            // The flag is set only after the restart call has been issued.
            PermissionActivity.hasAccess = true;
        }
    }
}
