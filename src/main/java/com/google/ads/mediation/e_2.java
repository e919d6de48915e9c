package com.google.ads.mediation;

import adconfig.AdManager;
import com.allelin.admob.nativead.ContinuationWrapper;
import com.allelin.admob.nativead.NativeAdModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.coroutines.Continuation;

/**
 * The app's ad listener of one native load (NativeAdModel.loadSingleAd): a failed load logs
 * ad_load_failed and resumes the waiting load with no ad, once; a click logs ad_click and tells
 * the resume ad, as the click leaves the app.
 */
public final class e_2 extends AdListener {
    public final NativeAdModel model;
    public final ContinuationWrapper loadState;

    public e_2(NativeAdModel model, ContinuationWrapper loadState) {
        this.model = model;
        this.loadState = loadState;
    }

    @Override
    public void onAdClicked() {
        AdManager.getInstance().getResumeAdsManager().onAdClicked();
        model.logSimpleEvent("ad_click");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        model.logSimpleEvent("ad_load_failed");
        Continuation completion = loadState.completion;
        loadState.completion = null;
        if (completion != null) {
            completion.resumeWith(null);
        }
    }
}
