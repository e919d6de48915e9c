package com.allelin.admob.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativeAdLoadListener implements x3.NativeAdLoadedListener {

    public final NativeAdModel model;

    public final W2.LoadState loadState;
    public final String adUnitId;

    public NativeAdLoadListener(NativeAdModel nativeAdModel, W2.LoadState loadState, String str) {
        this.model = nativeAdModel;
        this.loadState = loadState;
        this.adUnitId = str;
    }

    @Override // x3.NativeAdLoadedListener
    public final void onNativeAdLoaded(final NativeAd ad) {
        NativeAdModel nativeAdModel = this.model;
        NativeAdModel.logSimpleEvent(nativeAdModel, "ad_load_success");
        // The response id falls back to "Unknow" when reading it throws. The load still counts as
        // a success.
        String str = "Unknow";
        try {
            str = ad.getResponseInfo().a();
        } catch (Exception unused) {
        }
        ad.setOnPaidEventListener(new PaidEventListener(nativeAdModel, this.adUnitId, str, (zzbsu) ad));
        W2.LoadState loadState = this.loadState;
        app.coroutine.Continuation completion = (app.coroutine.Continuation) loadState.completion;
        // The completion resumes at most once. Clearing it stops a later loaded ad from resuming
        // it again.
        if (completion != null) {
            n5.ContinuationResumer.resume(ad, completion);
        }
        loadState.completion = null;
    }
}
