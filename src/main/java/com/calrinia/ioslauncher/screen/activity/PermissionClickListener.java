/*
 * One click listener class shared by several permission views. The index fixed at construction
 * routes each click to one static PermissionActivity handler: overlay, back, ignore battery
 * optimisation, enable control, autostart, or notification.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {

    public final int index;

    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                PermissionActivity.onOverlayClick(activity, view);
                break;
            case 1:
                PermissionActivity.onBackClick(activity, view);
                break;
            case 2:
                PermissionActivity.onIgnoreBatteryClick(activity, view);
                break;
            case 3:
                PermissionActivity.onEnableControlClick(activity, view);
                break;
            case 4:
                PermissionActivity.onAutostartClick(activity, view);
                break;
            // Indexes outside 0 to 4 all reach the notification handler.
            default:
                PermissionActivity.onNotificationClick(activity, view);
                break;
        }

    }
}
