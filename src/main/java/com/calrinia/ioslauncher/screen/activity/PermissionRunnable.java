/*
 * A Runnable that refreshes one piece of permission state on PermissionActivity. Index 0 refreshes
 * the battery state. Every other index refreshes the overlay state.
 */
package com.calrinia.ioslauncher.screen.activity;

public final class PermissionRunnable implements Runnable {

    public final int index;

    public final PermissionActivity activity;

    public PermissionRunnable(PermissionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                PermissionActivity.refreshBatteryState(activity);
                break;
            // Any index other than 0 refreshes the overlay state.
            default:
                PermissionActivity.refreshOverlayState(activity);
                break;
        }

    }
}
