/*
 * Ad-completion callback for PreviewActivity that updates the preview background.
 */
package com.calrinia.ioslauncher.screen.activity;

import ads.screen.AdCallback;

public final class PreviewBgCallback implements AdCallback {

    public final int index;

    public final PreviewActivity activity;

    public PreviewBgCallback(PreviewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAdComplete() {
        // Both branches call updateBg(), so the index makes no difference to the result.
        switch (index) {
            case 0:
                activity.updateBg();
                break;
            default:
                activity.updateBg();
                break;
        }

    }
}
