package app.nativeads;

import analytics.AdEventBuilder;
import analytics.Analytics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener invoked when a native ad generates a paid event (revenue report).
 * Reports the paid event and logs an analytics event.
 */
public final class NativePaidEventListener implements OnPaidEventListener {

    public final NativeAd nativeAd;
    public final NativeFullScreenAd owner;
    public final String adUnitId;

    public NativePaidEventListener(NativeAd nativeAd, NativeFullScreenAd owner, String adUnitId) {
        this.nativeAd = nativeAd;
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    /**
     * Each paid event yields two reports: one through Analytics.logAdRevenue and one ad_paid analytics event. Both
     * use the screen name native_full_ plus owner.screenName.
     */
    @Override
    public void onPaidEvent(AdValue value) {
        NativeAd ad = this.nativeAd;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "$ad");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.adUnitId, "$adUnitId");
        NativeFullScreenAd owner2 = this.owner;
        String adUnitId2 = this.adUnitId;
        // Fallback adapter name. Any exception while reading response info is swallowed, so
        // revenue is still reported.
        String adapterName = "Unknow";
        try {
            ResponseInfo info = ad.getResponseInfo();
            adapterName = info.getMediationAdapterClassName();
        } catch (Exception ignored) {
        }
        // These AdValue fields are passed unchanged. The cc field goes only to the analytics
        // event.
        double valueMicros = value.getValueMicros();
        int precision = value.getPrecisionType();
        String cc = value.getCurrencyCode();
        String spep = "native_full_" + owner2.screenName;
        Analytics.logAdRevenue(owner2.appContext, valueMicros, precision, adUnitId2, adapterName, "native", spep);
        AdEventBuilder builder = Analytics.newEvent();
        builder.setType("native");
        builder.setAdUnitId(adUnitId2);
        builder.setScreenName(spep);
        builder.setEvent("ad_paid");
        builder.setValue(valueMicros);
        builder.setCurrency(cc);
        builder.send(owner2.appContext);
    }
}
