// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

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
     * Posts showed, impression (with its paid event), then dismissed. A second show of the same ad
     * fails instead, as the real SDK refuses to show an ad twice.
     */
    public static void showFullScreen(FullScreenContentCallback callback, OnPaidEventListener paidListener, boolean alreadyShown) {
        if (alreadyShown) {
            if (callback != null) {
                AdError reused = new AdError(1, "The ad has already been shown.", ERROR_DOMAIN);
                post(() -> callback.onAdFailedToShowFullScreenContent(reused));
            }
            return;
        }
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
