/*
 * Runnable that reports completion on the wrapped AdCallback; NativeFullScreenAd passes one to
 * loadAd, which runs it at once when a load is skipped.
 */
package app.nativeads;

import ads.screen.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoadDoneRunnable implements Runnable {
    public final int i;
    public final AdCallback onLoadDone;

    public LoadDoneRunnable(AdCallback adCallback, int i) {
        this.i = i;
        this.onLoadDone = adCallback;
    }

    @Override
    public final void run() {
        // Both branches call onComplete, so the value of i never changes what run does.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(onLoadDone, "$onLoadDone");
                onLoadDone.onComplete();
                return;
            default:
                Intrinsics.checkNotNullParameter(onLoadDone, "$onLoadDone");
                onLoadDone.onComplete();
                return;
        }
    }
}
