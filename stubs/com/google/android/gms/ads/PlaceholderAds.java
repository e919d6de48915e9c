// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared pieces of the stand-in (not part of the real SDK): every answer is posted to the main
 * looper, an empty ad unit id fails, and a full-screen show plays its callbacks in order.
 */
public final class PlaceholderAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private PlaceholderAds() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean isInvalidAdUnit(String adUnitId) {
        return adUnitId == null || adUnitId.trim().isEmpty();
    }

    public static LoadAdError invalidAdUnitError() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "invalid ad unit", ERROR_DOMAIN, null, null);
    }

    public static ResponseInfo responseInfo(String adUnitId) {
        return new ResponseInfo("placeholder:" + adUnitId, PlaceholderAds.class.getName());
    }

    /** A zero value: the stand-in earns nothing, but the paid hook still runs once per impression. */
    public static void reportPaid(OnPaidEventListener listener) {
        if (listener != null) {
            listener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }

    /**
     * A placeholder full-screen ad (the base of the stand-in's app-open ads and interstitials): a
     * show posts showed, impression (with its paid event), then dismissed. A second show of the same
     * ad fails instead, as the real SDK refuses to show an ad twice.
     */
    public abstract static class FullScreenAd {
        private String adUnitId;
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;
        private boolean shown;

        /** Posts the ad, loaded for the ad unit, to the callback (a failure for an empty ad unit id). */
        protected static <T extends FullScreenAd> void load(String adUnitId, T ad, AdLoadCallback<T> loadCallback) {
            ((FullScreenAd) ad).adUnitId = adUnitId;
            post(() -> {
                if (isInvalidAdUnit(adUnitId)) {
                    loadCallback.onAdFailedToLoad(invalidAdUnitError());
                } else {
                    loadCallback.onAdLoaded(ad);
                }
            });
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public ResponseInfo getResponseInfo() {
            return responseInfo(adUnitId);
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidListener = listener;
        }

        public void show(Activity activity) {
            if (shown) {
                if (callback != null) {
                    AdError reused = new AdError(1, "The ad has already been shown.", ERROR_DOMAIN);
                    post(() -> callback.onAdFailedToShowFullScreenContent(reused));
                }
                return;
            }
            shown = true;
            post(() -> {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
            });
            post(() -> {
                if (callback != null) {
                    callback.onAdImpression();
                }
                reportPaid(paidListener);
            });
            post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
