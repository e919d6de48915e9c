// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderAds;

/** A load posts a placeholder interstitial (or a failure for an empty ad unit id). */
public abstract class InterstitialAd extends PlaceholderAds.FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, new InterstitialAd() {}, loadCallback);
    }
}
