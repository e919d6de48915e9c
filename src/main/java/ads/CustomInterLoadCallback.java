/*
 * One-shot load callback for an interstitial ad. A successful load hands the ad to listener, and a
 * failure logs the message and runs failureAction. Either way both fields are then cleared, so a
 * repeated callback does nothing.
 */
package ads;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class CustomInterLoadCallback extends InterstitialAdLoadCallback {

    /**
     * No constructor sets these fields; the caller assigns them before the load starts, and either
     * may stay null.
     */
    public Observer listener;
    public Runnable failureAction;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("CustomInterLoadCallback", "onAdFailedToLoad: " + loadAdError.getMessage());
        if (failureAction != null) {
            failureAction.run();
        }
        listener = null;
        failureAction = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitialAd = ad;
        if (listener != null) {
            listener.onChanged(interstitialAd);
        }
        listener = null;
        this.failureAction = null;
    }

}
