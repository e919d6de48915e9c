/*
 * Records a freshly loaded full-screen native ad on its owner, clears the owner's loading flag and
 * tells the waiting caller. It then restarts the owner's two background jobs for the new ad,
 * attaches a revenue listener and sends an ad_load_success analytics event.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.AdEventBuilder;
import analytics.Analytics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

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

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Each check throws if its field is null, so a bad listener fails before any owner state
        // changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdsLoaded, "$onAdsLoaded");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
        NativeFullScreenAd owner2 = owner;
        String adUnitId2 = adUnitId;
        // The ad is stored and loading cleared before onAdsLoaded runs, so anything that callback
        // reads on the owner already sees the loaded ad.
        owner2.nativeAd = ad;
        owner2.loading = false;
        onAdsLoaded.run();
        Log.d("NativeFullScreenAd", "loadAd: loaded");
        // The earlier job in loadJob is cancelled before the field is replaced, so only the
        // AdExpiryTimer started for the newest ad keeps running.
        Job j = owner2.loadJob;
        if (j != null) {
            j.cancel(null);
        }
        CoroutineDispatcher main = Dispatchers.getMain();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        owner2.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdExpiryTimer(owner2).run(scope, continuation));
        // showJob is replaced the same way, so the bitmap loading for any older ad is cancelled in
        // favour of this one.
        j = owner2.showJob;
        if (j != null) {
            j.cancel(null);
        }
        owner2.showJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NativeAdBitmapLoader(ad, owner2).load(continuation));
        // The paid listener is attached to each newly loaded ad and carries the ad unit id
        // captured for this load.
        ad.setOnPaidEventListener(new NativePaidEventListener(ad, owner2, adUnitId2));

        // For a screenName of "home" the reported screen name is "native_full_home".
        String spep = "native_full_" + owner2.screenName;
        AdEventBuilder builder = Analytics.newEvent();
        builder.setType("native");
        builder.setAdUnitId(adUnitId2);
        builder.setScreenName(spep);
        builder.setEvent("ad_load_success");
        builder.send(owner2.appContext);

    }
}
