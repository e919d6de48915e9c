package com.calrinia.ioslauncher.screen.activity;

import function.DismissCallback;
import analytics.Analytics;
import runtime.Unit;
import support.FunctionBase;

/**
 * Zero-argument dismiss callback that shows the download failure message and returns Unit.
 */
public final class DownloadErrorCallback extends FunctionBase implements DismissCallback {

    public final PreviewActivity activity;
    public DownloadErrorCallback(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Analytics.showToast(activity, "Failed to download file", 0);
        return Unit.INSTANCE;
    }
}
