// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderAds;

/** A load posts a placeholder app-open ad (or a failure for an empty ad unit id). */
public abstract class AppOpenAd extends PlaceholderAds.FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, new AppOpenAd() {}, loadCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
