/*
 * Ad-completion callback for PermissionActivity. Index 0 runs its intent-service step once the ad
 * finishes. Every other index navigates to the main screen.
 */
package com.calrinia.ioslauncher.screen.activity;

import ads.screen.AdCallback;

public final class PermissionCallback implements AdCallback {

    public final int index;

    public final PermissionActivity activity;

    public PermissionCallback(PermissionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAdComplete() {
        switch (index) {
            case 0:
                PermissionActivity.runPutIntentService(activity);
                break;
            // Any nonzero index navigates to the main screen.
            default:
                PermissionActivity.navigateToMain(activity);
                break;
        }

    }
}
