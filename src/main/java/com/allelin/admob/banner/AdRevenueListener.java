package com.allelin.admob.banner;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads2.BaseInterstitialManager;
import analytics.Analytics;

/**
 * Paid-event listener of a banner (kind 0: application context, ad unit, placement, adapter), of
 * an interstitial (kind 1: its manager, ad unit, adapter, format) or of a resume app-open ad (kind
 * 2: application context, ad unit, adapter, format): each paid event is logged as ad_paid and sent
 * as the revenue report, as the native ads do.
 */
public final class AdRevenueListener implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final String adUnitId;
    public final String first;
    public final String second;

    public AdRevenueListener(int kind, Object owner, String adUnitId, String first, String second) {
        this.kind = kind;
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        double value = adValue.getValueMicros();
        if (kind == 0) {
            Context context = (Context) owner;
            String placement = first;
            String adapter = second;
            Analytics.newEvent().setFormat("banner").setAdUnitId(adUnitId).setPlacement(placement).setEvent("ad_paid")
                    .setValue(value).setCurrency(adValue.getCurrencyCode()).setPrecision(adValue.getPrecisionType()).send(context);
            Analytics.logAdRevenue(context, value, adValue.getPrecisionType(), adUnitId, adapter, "banner", placement);
        } else if (kind == 2) {
            // The resume ad's owner is a Context, not an interstitial manager.
            Context context = (Context) owner;
            String adapter = first;
            String format = second;
            Analytics.newEvent().setFormat(format).setAdUnitId(adUnitId).setEvent("ad_paid").setExtra(adapter)
                    .setValue(value).setCurrency(adValue.getCurrencyCode()).setPrecision(adValue.getPrecisionType()).send(context);
            Analytics.logAdRevenue(context, value, adValue.getPrecisionType(), adUnitId, adapter, format, "");
        } else {
            BaseInterstitialManager manager = (BaseInterstitialManager) owner;
            String adapter = first;
            String format = second;
            manager.logEvent3("ad_paid", adUnitId, value, adapter);
            Analytics.logAdRevenue(manager.context, value, adValue.getPrecisionType(), adUnitId, adapter, format, manager.screenName);
        }
    }
}
