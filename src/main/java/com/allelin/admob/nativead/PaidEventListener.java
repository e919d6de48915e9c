/*
 * Handles a paid event for one loaded native ad. It logs the value and currency on the model,
 * reports the revenue through Analytics with the ad unit, the given responseId, the format native
 * and the model's current screen, then tracks an impressed event for the ad.
 */
package com.allelin.admob.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventListener implements OnPaidEventListener {

    public final NativeAdModel model;

    public final String adUnitId;
    public final String responseId;

    public final NativeAd ad;

    public PaidEventListener(NativeAdModel nativeAdModel, String adUnitId, String responseId, NativeAd ad) {
        this.model = nativeAdModel;
        this.adUnitId = adUnitId;
        this.responseId = responseId;
        this.ad = ad;
    }

    @Override // OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // The micro-unit value is passed on as a double without scaling. For example, 1500 micros
        // is logged as 1500.0.
        double value = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        NativeAdModel nativeAdModel = this.model;
        nativeAdModel.logEvent2("ad_paid", value, currencyCode);
        // The screen is read when the event fires, so it reflects the latest setScreen and not the
        // screen at load time.
        String screen = nativeAdModel.screen;
        String responseId = this.responseId;
        analytics.Analytics.logAdRevenue(nativeAdModel.context, value, adValue.getPrecisionType(), this.adUnitId, responseId, "native", screen);
        nativeAdModel.trackReloadNative("impressed", this.ad);
    }
}
