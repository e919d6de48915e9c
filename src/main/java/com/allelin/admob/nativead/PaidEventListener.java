package com.allelin.admob.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.ads.zzbsu;

public final class PaidEventListener implements video.OnPaidEventListener {

    public final NativeAdModel model;

    public final String adUnitId;
    public final String responseId;

    public final NativeAd ad;

    public PaidEventListener(NativeAdModel nativeAdModel, String adUnitId, String responseId, zzbsu ad) {
        this.model = nativeAdModel;
        this.adUnitId = adUnitId;
        this.responseId = responseId;
        this.ad = ad;
    }

    @Override // video.OnPaidEventListener
    public final void a(video.AdValue adValue) {
        double value = adValue.c;
        String currencyCode = adValue.b;
        p_2.u(currencyCode, "getCurrencyCode(...)");
        NativeAdModel nativeAdModel = this.model;
        nativeAdModel.logEvent2("ad_paid", value, currencyCode);
        // screen is read when the event fires, so it reflects the screen at payment time, not at
        // load time.
        String screen = nativeAdModel.screen;
        String responseId = this.responseId;
        p_2.O(nativeAdModel.context, value, adValue.a, this.adUnitId, responseId, "native", screen);
        nativeAdModel.trackReloadNative("impressed", this.ad);
    }
}
