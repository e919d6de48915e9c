/*
 * Reports the revenue of one native banner ad each time the SDK signals a paid event. It builds an
 * ad_paid event with value and precision, then passes the same value, the mediation adapter name
 * and the banner placement to Analytics.logAdRevenue.
 */
package app.nativeads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import analytics.Analytics;
import analytics.AdEventBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeBannerPaidListener implements OnPaidEventListener {
    public final NativeAd nativeAd;
    public final String adUnitId;
    public final NativeBannerAd controller;

    public NativeBannerPaidListener(NativeAd nativeAd, String adUnitId, NativeBannerAd controller) {
        this.nativeAd = nativeAd;
        this.adUnitId = adUnitId;
        this.controller = controller;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String responseInfo;
        // Any exception during the lookup, such as a null response info raising
        // NullPointerException, falls back to "Unknow" so the revenue is still reported.
        try {
            responseInfo = this.nativeAd.getResponseInfo().getMediationAdapterClassName();
        } catch (Exception e) {
            responseInfo = "Unknow";
        }

        AdEventBuilder eventBuilder = Analytics.newEvent();

        eventBuilder.setAdType("native");
        eventBuilder.setAdUnitId(this.adUnitId);
        eventBuilder.setPlacement("native_banner_" + controller.placement);
        eventBuilder.setEvent("ad_paid");
        // The value stays in micros: an AdValue of 2500 micros is passed on as 2500.0, with no
        // conversion to currency units.
        double d = adValue.getValueMicros();
        eventBuilder.setValue(d);
        eventBuilder.setPrecision(adValue.getPrecisionType());
        eventBuilder.setContext(controller.context);

        // Same placement string as the event, e.g. placement "home" gives "native_banner_home".
        String stringBuilder = "native_banner_" + controller.placement;
        // The revenue report takes the precision type, as its other callers pass it.
        Analytics.logAdRevenue(controller.context, d, adValue.getPrecisionType(), adUnitId, responseInfo, "native", stringBuilder);
    }
}
