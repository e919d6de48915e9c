/*
 * Listens for AppOps mode changes and relaunches an activity on the first callback. That activity
 * is restarted with its own intent in a new, cleared task. The constructor chosen sets mode 0 for
 * a PermissionActivity or mode 1 for any FragmentActivity. Both branches behave the same apart
 * from the cast.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class AppOpsChangeListener implements AppOpsManager.OnOpChangedListener {

    public final AppOpsManager appOpsManager;

    public final Activity activity;

    public final int mode;

    public AppOpsChangeListener(PermissionActivity activity, AppOpsManager appOpsManager) {
        this.mode = 0;
        this.activity = activity;
        this.appOpsManager = appOpsManager;
    }

    public AppOpsChangeListener(AppOpsManager appOpsManager, FragmentActivity activity) {
        this.mode = 1;
        this.appOpsManager = appOpsManager;
        this.activity = activity;
    }

    @Override
    public final void onOpChanged(String str, String str2) {
        switch (mode) {
            case 0:
                // Watching stops before the relaunch, so further op changes cannot start the
                // activity again.
                appOpsManager.stopWatchingMode(this);
                PermissionActivity permissionActivity = (PermissionActivity) activity;
                Intent intent = permissionActivity.getIntent();
                // The flags are added to the activity's own intent object, so getIntent() carries
                // them from then on; CLEAR_TASK drops the existing task, including this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                permissionActivity.startActivity(intent);
                break;
            default:
                appOpsManager.stopWatchingMode(this);
                Intent intentOp = activity.getIntent();
                intentOp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intentOp);
                break;
        }
    }
}
