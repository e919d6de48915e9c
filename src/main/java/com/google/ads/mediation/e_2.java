package com.google.ads.mediation;

import com.allelin.admob.nativead.ContinuationWrapper;
import com.allelin.admob.nativead.NativeAdModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.coroutines.Continuation;

/**
 * The app's ad listener of one native load (NativeAdModel.loadSingleAd): a failed load logs
 * ad_load_failed and resumes the waiting load with no ad, once.
 */
public final class e_2 extends AdListener {
    public final NativeAdModel model;
    public final ContinuationWrapper loadState;

    public e_2(NativeAdModel model, ContinuationWrapper loadState) {
        this.model = model;
        this.loadState = loadState;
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
