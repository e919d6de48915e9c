/*
 * Records the outcome of a native full-screen show through logNativeFullReplace. On success with
 * closeAfterShow it disables the next interstitial once, and it then completes the AdCallback in
 * every case.
 */
package ads2;

import ads.screen.AdCallback;
import ads.screen.ResultCallback;

public final class ShowResultListener implements ResultCallback {
    public final InterstitialLoadManager ad;
    public final boolean closeAfterShow;
    public final AdCallback callback;

    public ShowResultListener(InterstitialLoadManager ad, boolean closeAfterShow, AdCallback callback) {
        this.ad = ad;
        this.closeAfterShow = closeAfterShow;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isSuccess) {
        InterstitialLoadManager ad = this.ad;
        // A shown ad logs show_success, a failed show show_not_available.
        String eventName = isSuccess ? "show_success" : "show_not_available";
        ad.logNativeFullReplace(eventName);
        // A failed show leaves the interstitial gating unchanged.
        if (isSuccess && this.closeAfterShow) {
            ad.disableInterShowOneTime();
        }
        callback.onAdRewarded();
    }
}
