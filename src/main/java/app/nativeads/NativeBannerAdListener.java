/*
 * Reacts to the events of one native banner load. A click notifies the resume-ads manager and
 * builds a click event. A failed load clears the controller's loading flag, runs and drops the
 * pending runnable, and resumes the waiting continuation. An impression marks the banner held in
 * showHolder as impressed and may start the next load. Both ObjectRef holders are shared with
 * whoever created this listener, so clearing their element here is seen there too; onAdClosed and
 * onAdOpened do nothing.
 */
package app.nativeads;

import android.util.Log;

import analytics.Analytics;
import analytics.AdEventBuilder;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import util.AdConstants;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeBannerAdListener extends AdListener {
    public final NativeBannerAd controller;
    /**
     * Continuation of the caller suspended on this load; the failure path resumes it with Unit.
     */
    public final Continuation loadCallback;
    public final String adUnitId;
    /**
     * Holds an optional Runnable to run once when the load ends; it is set to null after use.
     */
    public final ObjectRef loadHolder;
    /**
     * Holds the NativeBannerData currently on screen, or null once its impression has been
     * handled.
     */
    public final ObjectRef showHolder;

    public NativeBannerAdListener(NativeBannerAd controller, ObjectRef loadHolder, ObjectRef showHolder, String adUnitId, CancellableContinuation loadCallback) {
        this.controller = controller;
        this.loadHolder = loadHolder;
        this.loadCallback = loadCallback;
        this.adUnitId = adUnitId;
        this.showHolder = showHolder;
    }

    @Override
    public void onAdClicked() {
        // The click is passed to the resume-ads manager before the analytics event is built.
        AdManager.getInstance().getResumeAdsManager().onAdClicked();
        AdEventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setAdType("native");
        eventBuilder.setAdUnitId(this.adUnitId);
        eventBuilder.setPlacement("native_banner_" + controller.placement);
        eventBuilder.setEvent("ad_click");
        eventBuilder.setContext(controller.context);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("NativeBannerAd", "onAdFailedToLoad: " + adError.getMessage());
        // Clearing loading first lets a later loadAd call start a new request.
        controller.loading = false;

        // The runnable runs at most once: it is read, run if present, and the holder is emptied
        // right after.
        Runnable pendingLoadCallback = (Runnable) loadHolder.element;
        if (pendingLoadCallback != null) {
            pendingLoadCallback.run();
        }
        loadHolder.element = null;
        // Resumes the suspended loader with Unit, as the success path in NativeBannerLoadListener
        // also does, so a failed load does not leave it waiting.
        AdConstants.resume(Unit.INSTANCE, loadCallback);
        AdEventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setAdType("native");
        eventBuilder.setAdUnitId(this.adUnitId);
        eventBuilder.setPlacement("native_banner_" + controller.placement);
        eventBuilder.setEvent("ad_load_failed");
        eventBuilder.setContext(controller.context);
    }

    @Override
    public void onAdImpression() {
        NativeAd appearedAd;
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder append = stringBuilder.append("onAdImpression: impressed ");
        // The ad's hash code is logged to match this impression with the "load success" log line
        // of the same ad.
        NativeBannerData banner = (NativeBannerData) showHolder.element;
        if (banner != null) {
            appearedAd = banner.nativeAd;
        } else {
            appearedAd = null;
        }
        String param = append.append(appearedAd != null ? Integer.valueOf(appearedAd.hashCode()) : null).toString();
        Log.d("NativeBannerAd", param);
        NativeBannerData banner1 = (NativeBannerData) showHolder.element;
        if (banner1 != null) {
            // Marks the shown banner as impressed and empties showHolder, so a second impression
            // callback finds null and marks nothing.
            banner1.adsImpressed = true;
        }
        showHolder.element = null;

        // If configured to do so, load the next ad immediately
        if (RemoteConfig.getInstance().getBoolean("native_banner_load_next_when_show")) {
            // The next load starts only when the remote flag is on and the controller is not in
            // preload mode; NoOpLoadCallback.EMPTY is passed because no caller waits on that load.
            if (!controller.preload) {
                controller.loadAd(NoOpLoadCallback.EMPTY);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d("NativeBannerAd", "Ad loaded successfully.");
    }

    @Override
    public void onAdOpened() {
    }

}
