/*
 * Wraps one loaded full-screen ad, an InterstitialAd or an AppOpenAd, behind one set of calls, so
 * managers can check, listen to and show it without knowing which kind it is. Each method forwards
 * to the interstitial when it is set, and otherwise to the app-open ad.
 */
package ads3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded full-screen ad, an interstitial or an app-open ad, as the ad managers hold and show it. */
public class FullScreenAd {
    public InterstitialAd interstitialAd;
    public AppOpenAd openAd;

    /**
     * Holds neither ad, so isLoaded is false.
     */
    public FullScreenAd() {
    }

    public FullScreenAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public FullScreenAd(AppOpenAd openAd) {
        this.openAd = openAd;
    }

    public final boolean isLoaded() {
        return interstitialAd != null || openAd != null;
    }

    /**
     * Precondition for this and the other forwarders below: an ad is held. The managers' show
     * paths test isLoaded before showing.
     */
    public final ResponseInfo getResponseInfo() {
        return interstitialAd != null ? interstitialAd.getResponseInfo() : openAd.getResponseInfo();
    }

    public final String getAdUnitId() {
        return interstitialAd != null ? interstitialAd.getAdUnitId() : openAd.getAdUnitId();
    }

    public final void setRevenueListener(OnPaidEventListener listener) {
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(listener);
        } else {
            openAd.setOnPaidEventListener(listener);
        }
    }

    /**
     * With no ad held, the callback is dropped and nothing is called.
     */
    public final void setContentCallback(FullScreenContentCallback callback) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(callback);
        } else if (openAd != null) {
            openAd.setFullScreenContentCallback(callback);
        }
    }

    public final void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            openAd.show(activity);
        }
    }

    @Override
    public String toString() {
        // With no ad held, this gives "FullScreenAd{}".
        return "FullScreenAd{" + (interstitialAd != null ? interstitialAd.getAdUnitId() : openAd != null ? openAd.getAdUnitId() : "") + "}";
    }
}
