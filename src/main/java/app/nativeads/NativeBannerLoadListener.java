/*
 * Handles a successful load of one native banner. The ad is wrapped with its load time, appended
 * to the controller's queue, and followed by the same cleanup a failed load gets in
 * NativeBannerAdListener: loading cleared, the pending runnable run once and dropped, the
 * continuation resumed. It also starts the icon job on the IO dispatcher, runs the controller's
 * one-shot onAdsLoaded hook, attaches a paid-event listener and builds a success event.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.util.Log;

import analytics.Analytics;
import analytics.AdEventBuilder;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import util.AdConstants;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeBannerLoadListener implements OnNativeAdLoadedListener {
    public final NativeBannerAd controller;
    public final Continuation loadCallback;
    public final String adUnitId;
    public final ObjectRef adHolder;
    public final ObjectRef pendingHolder;

    /**
     * adHolder and pendingHolder are shared ObjectRefs, so what this listener writes or clears is
     * visible to the code that created it.
     */
    public NativeBannerLoadListener(NativeBannerAd controller, ObjectRef adHolder, ObjectRef pendingHolder, String adUnitId, CancellableContinuation loadCallback) {
        this.adHolder = adHolder;
        this.controller = controller;
        this.pendingHolder = pendingHolder;
        this.loadCallback = loadCallback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        long current = System.currentTimeMillis();
        NativeAd ad1 = ad;
        // The wall-clock time of arrival is stored with the ad as its load time.
        NativeBannerData data = new NativeBannerData(ad1, current);

        adHolder.element = data;
        // Appending at the tail while LoadedAdSupplier reads the head makes the queue first-in,
        // first-out: the oldest loaded ad is shown first.
        controller.queue.addLast(data); // Add the ad to the queue
        controller.loading = false; // Update loading state

        Runnable pendingLoadCallback = (Runnable) pendingHolder.element;
        if (pendingLoadCallback != null) {
            pendingLoadCallback.run();
        }
        pendingHolder.element = null; // Clear the pending callback

        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The icon-loading job is kept on the data as blurJob so it can be reached later through
        // the queued entry.
        data.blurJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IconLoaderKt.loadIcon(data, controller, ad, continuation));
        AdConstants.resume(Unit.INSTANCE, this.loadCallback);

        // onAdsLoaded is a one-shot hook: it is cleared after running, so the next load does not
        // run it again.
        Runnable onAdsLoaded = controller.onAdsLoaded;
        if (onAdsLoaded != null) {
            onAdsLoaded.run();
            controller.onAdsLoaded = null;
        }
        // Each loaded ad gets its own paid listener, carrying this ad, unit ID and controller.
        ad.setOnPaidEventListener(new NativeBannerPaidListener(ad1, this.adUnitId, controller));

        // Analytics / Logging
        Log.d("NativeBannerAd", "loadAd: load success " + ad.hashCode());
        AdEventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setAdType("native");
        eventBuilder.setAdUnitId(this.adUnitId);
        eventBuilder.setPlacement("native_banner_" + controller.placement);
        eventBuilder.setEvent("ad_load_success");
        eventBuilder.setContext(controller.context);
    }
}
