/*
 * Listens to one full-screen native ad for the ad SDK and reports clicks, load failures and
 * impressions as analytics events. Each event uses the screen name "native_full_" plus
 * owner.screenName. A click also notifies the resume-ads manager, and an impression stamps the
 * owner's loadTimestamp.
 */
package app.nativeads;

import analytics.AdEventBuilder;
import analytics.Analytics;
import adconfig.AdManager;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener for full-screen native ads: tracks clicks and logs click,
 * load failure and impression analytics events.
 */
public final class NativeFullScreenAdCallback extends AdListener {

    public final NativeFullScreenAd owner;
    public final String adUnitId;

    public NativeFullScreenAdCallback(NativeFullScreenAd owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        AdLoaderState s = owner.loaderState;
        // The resume-ads manager hears of the click before the analytics event is sent.
        AdManager.getInstance().getResumeAdsManager().onAdClicked();
        Log.d("NativeFullScreenAd", "onAdClicked: ad clicked");

        String spep = "native_full_" + owner.screenName;
        AdEventBuilder builder = Analytics.newEvent();
        builder.setType("native");
        builder.setAdUnitId(adUnitId);
        builder.setScreenName(spep);
        builder.setEvent("ad_click");
        builder.send(owner.appContext);

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdLoaderState s = owner.loaderState;
        // A failure is only logged and reported; no owner field changes here.
        Log.d("NativeFullScreenAd", "onAdFailedToLoad: " + error.getMessage());

        String spep = "native_full_" + owner.screenName;
        AdEventBuilder builder = Analytics.newEvent();
        builder.setType("native");
        builder.setAdUnitId(adUnitId);
        builder.setScreenName(spep);
        builder.setEvent("ad_load_failed");
        builder.send(owner.appContext);

    }

    @Override
    public void onAdImpression() {
        AdLoaderState s = owner.loaderState;

        String spep = "native_full_" + owner.screenName;
        AdEventBuilder builder = Analytics.newEvent();
        builder.setType("native");
        builder.setAdUnitId(adUnitId);
        builder.setScreenName(spep);
        builder.setEvent("ad_show");
        builder.send(owner.appContext);

        // loadTimestamp is set at impression time, not at load time.
        owner.loadTimestamp = System.currentTimeMillis();
    }
}
