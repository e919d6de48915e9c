package app.nativeads;

import app.analytics.EventBuilder;
import app.analytics.core.Analytics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

/**
 * Listener invoked when a native ad generates a paid event (revenue report).
 * Reports the paid event and logs an analytics event.
 */
public final class NativePaidEventListener implements OnPaidEventListener {

    public final NativeAd nativeAd;
    public final NativeFullScreenAd owner;
    public final String adUnitId;

    public NativePaidEventListener(zzbsu nativeAd, NativeFullScreenAd owner, String adUnitId) {
        this.nativeAd = nativeAd;
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    /**
     * Each paid event yields two reports: one through p_2.O and one ad_paid analytics event. Both
     * use the screen name native_full_ plus owner.screenName.
     */
    @Override
    public void onPaidEvent(AdValue value) {
        NativeAd ad = this.nativeAd;
        com.google.android.gms.common.internal.p_2.v(ad, "$ad");
        com.google.android.gms.common.internal.p_2.v(this.owner, "this$0");
        com.google.android.gms.common.internal.p_2.v(this.adUnitId, "$adUnitId");
        NativeFullScreenAd owner2 = this.owner;
        String adUnitId2 = this.adUnitId;
        // Fallback adapter name. Any exception while reading response info is swallowed, so
        // revenue is still reported.
        String adapterName = "Unknow";
        try {
            ResponseInfo info = ad.getResponseInfo();
            adapterName = info.a();
        } catch (Exception ignored) {
        }
        // These AdValue fields are passed unchanged. The cc field goes only to the analytics
        // event.
        double valueMicros = value.c;
        int precision = value.a;
        String cc = value.b;
        String spep = "native_full_" + owner2.screenName;
        com.google.android.gms.common.internal.p_2.O(owner2.appContext, valueMicros, precision, adUnitId2, adapterName, "native", spep);
        EventBuilder builder = Analytics.get();
        builder.setType("native");
        builder.setAdUnitId(adUnitId2);
        builder.setScreenName(spep);
        builder.setEvent("ad_paid");
        builder.setValue(valueMicros);
        builder.setCurrency(cc);
        builder.send(owner2.appContext);
    }
}
