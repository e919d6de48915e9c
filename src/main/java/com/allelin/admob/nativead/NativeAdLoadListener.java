/*
 * Receives a loaded native ad from the ads SDK, records the load time on the model, attaches a
 * paid-event listener and resumes the waiting coroutine with the ad. The ContinuationWrapper is
 * shared with the loading code, and its completion is cleared after use.
 */
package com.allelin.admob.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdModel model;

    public final ContinuationWrapper loadState;
    public final String adUnitId;

    public NativeAdLoadListener(NativeAdModel nativeAdModel, ContinuationWrapper loadState, String str) {
        this.model = nativeAdModel;
        this.loadState = loadState;
        this.adUnitId = str;
    }

    @Override // NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(final NativeAd ad) {
        NativeAdModel nativeAdModel = this.model;
        nativeAdModel.logSimpleEvent("ad_load_success");
        // The load time that the cache check and the reload gate compare against.
        nativeAdModel.deadline = System.currentTimeMillis();
        // The mediation adapter name is read on a best-effort basis. If reading the response info
        // throws, the fixed fallback label is kept.
        String str = "Unknow";
        try {
            str = ad.getResponseInfo().getMediationAdapterClassName();
        } catch (Exception unused) {
        }
        // The adapter class name goes into the listener's responseId parameter and is reported as
        // that id with revenue.
        ad.setOnPaidEventListener(new PaidEventListener(nativeAdModel, this.adUnitId, str, ad));
        ContinuationWrapper loadState = this.loadState;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) loadState.completion;
        // A null completion means no coroutine is waiting. The ad then reaches no caller but still
        // keeps its paid listener.
        if (completion != null) {
            util.AdConstants.resume(ad, completion);
        }
        // Clearing completion means a second delivery through this wrapper resumes nothing.
        loadState.completion = null;
    }
}
