// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.ResponseInfo;

/** A load posts a placeholder interstitial (or a failure for an empty ad unit id). */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.isInvalidAdUnit(adUnitId)) {
                loadCallback.onAdFailedToLoad(PlaceholderAds.invalidAdUnitError());
            } else {
                loadCallback.onAdLoaded(new Placeholder(adUnitId));
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    private static final class Placeholder extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;
        private boolean shown;

        Placeholder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return PlaceholderAds.responseInfo(adUnitId);
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidListener = listener;
        }

        @Override
        public void show(Activity activity) {
            PlaceholderAds.showFullScreen(callback, paidListener, shown);
            shown = true;
        }
    }
}
