/*
 * A function with no arguments, run when the preview download fails: it shows a "Failed to
 * download file" toast on the preview activity and returns Unit.
 */
package com.calrinia.ioslauncher.screen.activity;

import kotlin.jvm.functions.Function0;
import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorCallback extends Lambda implements Function0 {

    public final PreviewActivity activity;
    public DownloadErrorCallback(PreviewActivity activity) {
        // super(0) declares to the Kotlin Lambda base that the function takes zero arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Analytics.showToast(activity, "Failed to download file", 0);
        return Unit.INSTANCE;
    }
}
