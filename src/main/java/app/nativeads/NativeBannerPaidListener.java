package app.nativeads;

import video.AdValue;
import video.OnPaidEventListener;

import analytics.Analytics;
import event.EventBuilder;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativeBannerPaidListener implements OnPaidEventListener {
    public final NativeAd nativeAd;
    public final String adUnitId;
    public final NativeBannerAd controller;

    public NativeBannerPaidListener(zzbsu nativeAd, String adUnitId, NativeBannerAd controller) {
        this.nativeAd = nativeAd;
        this.adUnitId = adUnitId;
        this.controller = controller;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String responseInfo;
        try {
            // Any exception while reading response info falls back to "Unknow", so the paid event
            // is still recorded.
            responseInfo = this.nativeAd.getResponseInfo().a();
        } catch (Exception e) {
            responseInfo = "Unknow";
        }

        EventBuilder eventBuilder = Analytics.newEvent();

        eventBuilder.setAdType("native");
        eventBuilder.setAdUnitId(this.adUnitId);
        eventBuilder.setPlacement("native_banner_" + controller.placement);
        eventBuilder.setEvent("ad_paid");
        // The raw micros value is widened to double without scaling. Example: 1500 micros becomes
        // 1500.0, not 0.0015.
        double d = adValue.valueMicros;
        eventBuilder.setValue(d);
        eventBuilder.setPrecision(adValue.precisionType);
        eventBuilder.setContext(controller.context);

        // Example: placement "home" gives "native_banner_home". The same string is used for the
        // event above.
        String stringBuilder = "native_banner_" + controller.placement;
        p_2.O(controller.context, d, adValue.currencyCode, adUnitId, responseInfo, "native", stringBuilder);
    }
}
