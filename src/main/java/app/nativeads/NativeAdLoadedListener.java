package app.nativeads;

import app.analytics.EventBuilder;
import app.analytics.core.Analytics;
import app.coroutines.dispatch.CoroutineDispatcher;
import app.coroutines.internal.DispatcherHolder;
import app.coroutines.job.CancellableJob;
import app.coroutines.job.CoroutineScopes;
import app.coroutines.job.Dispatchers;
import app.coroutines.job.MainDispatcher;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.internal.ads.zzbsu;

/**
 * Listener invoked by the AdMob SDK when a native ad is successfully loaded.
 * Stores the ad, updates loading state, restarts the owner's background jobs,
 * registers a paid-event listener, and logs an analytics event.
 */
public final class NativeAdLoadedListener implements OnNativeAdLoadedListener {

    public final NativeFullScreenAd owner;
    public final Runnable onAdsLoaded;
    public final String adUnitId;

    public NativeAdLoadedListener(NativeFullScreenAd owner, Runnable onAdsLoaded, String adUnitId) {
        this.owner = owner;
        this.onAdsLoaded = onAdsLoaded;
        this.adUnitId = adUnitId;
    }

    /**
     * Stores the ad, clears loading and runs onAdsLoaded. Then it replaces loadJob with an
     * AdExpiryTimer and showJob with a NativeAdBitmapLoader, cancelling the previous job of each
     * first so only one of each runs.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        com.google.android.gms.common.internal.p_2.v(owner, "this$0");
        com.google.android.gms.common.internal.p_2.v(onAdsLoaded, "$onAdsLoaded");
        com.google.android.gms.common.internal.p_2.v(adUnitId, "$adUnitId");
        NativeFullScreenAd owner2 = owner;
        String adUnitId2 = adUnitId;
        // State is updated before onAdsLoaded runs, so the callback sees the new ad with loading
        // false.
        owner2.nativeAd = ad;
        owner2.loading = false;
        onAdsLoaded.run();
        Log.d("NativeFullScreenAd", "loadAd: loaded");
        CancellableJob j = owner2.loadJob;
        if (j != null) {
            j.cancel(null);
        }
        CoroutineDispatcher main = Dispatchers.main;
        MainDispatcher dispatcher = DispatcherHolder.dispatcher;
        owner2.loadJob = com.google.android.gms.common.internal.t_2.u(CoroutineScopes.scopeOf(dispatcher), null, null, new AdExpiryTimer(owner2, null), 3);
        j = owner2.showJob;
        if (j != null) {
            j.cancel(null);
        }
        owner2.showJob = com.google.android.gms.common.internal.t_2.u(CoroutineScopes.scopeOf(dispatcher), null, null, new NativeAdBitmapLoader(ad, owner2, null), 3);
        // Paid events are reported under the same ad unit id used for this load.
        ad.setOnPaidEventListener(new NativePaidEventListener((zzbsu) ad, owner2, adUnitId2));

        // Screen name is "native_full_" plus owner.screenName; for example "home" gives
        // "native_full_home".
        String spep = "native_full_" + owner2.screenName;
        EventBuilder builder = Analytics.get();
        builder.setType("native");
        builder.setAdUnitId(adUnitId2);
        builder.setScreenName(spep);
        builder.setEvent("ad_load_success");
        builder.send(owner2.appContext);

    }
}
