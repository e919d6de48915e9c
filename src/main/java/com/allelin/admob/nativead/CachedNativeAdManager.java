/*
 * Keeps one native ad shared by display helpers stored by name, loads it on a lazily built
 * coroutine scope and pushes the ad and its load state to every helper. init must run first: it
 * stores the ad unit id and placement and builds the NativeAdModel from the resolved id list.
 * start reuses the cached ad while it is younger than minReloadIntervalMillis; otherwise it marks
 * loading and launches a NativeAdReloadTask. show registers the main helper, and destroy cancels
 * loads, releases the ad and drops all helpers.
 */
package com.allelin.admob.nativead;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import helpers.AdHelper;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CachedNativeAdManager implements ads.screen.LoadStep {

    /**
     * The cached ad. null means none is held, which notifyViews shows as HIDE unless a load is
     * running.
     */
    public NativeAd nativeAd;

    public adconfig.AdPosition position;
    /**
     * Built on first use by ScopeHolder. destroy cancels the scope's child jobs but leaves the
     * scope itself usable.
     */
    public final kotlin.Lazy scope;

    /**
     * Display helpers by name. show stores its helper under the key main, replacing any earlier
     * one.
     */
    public final HashMap helpers;
    public NativeAdModel model;
    public boolean loading;
    /**
     * Starts at -1. Once the load listener has set the deadline to the load time, the elapsed time
     * is at least 0, so the cached ad is not reused until this value is raised.
     */
    public long minReloadIntervalMillis;
    public String adUnitId;
    public String placementId;

    public CachedNativeAdManager() {
        ScopeHolder scopeHolder = ScopeHolder.INSTANCE;
        this.scope = kotlin.LazyKt.lazy(scopeHolder);
        this.helpers = new HashMap();
        this.minReloadIntervalMillis = -1L;
        this.adUnitId = "";
        this.placementId = "";
    }

    /**
     * Returns a copied list, so the loops below are not affected if the map changes while they
     * run.
     */
    public final List getHelpers() {
        return kotlin.collections.CollectionsKt.toList((Iterable) this.helpers.values());
    }

    /**
     * In test mode the ids come only from parsing adUnitId. Otherwise the parsed ids go to
     * TaskQueue.getList together with the remote config and placementId.
     */
    public final List<String> getAdIds() {
        List<String> ids;
        if (adconfig.AdManager.getInstance().testMode) {
            ids = AdHelper.parseIds(this.adUnitId);
        } else {
            adconfig.RemoteConfig remoteConfig = adconfig.RemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
            ids = tasks.TaskQueue.getList(remoteConfig, this.placementId, AdHelper.parseIds(this.adUnitId));
        }
        return ids;
    }

    public final void init(Context context, String id, String placementId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        this.adUnitId = id;
        this.placementId = placementId;
        // The model exists only after init. Before that, start skips loading and setScreen
        // does nothing.
        this.model = new NativeAdModel(context, "", getAdIds());
    }

    /**
     * Each helper first gets the current ad, possibly null, then its state: LOADING while a load
     * runs, otherwise HIDE with no ad and SHOW with one.
     */
    public final void notifyViews() {
        Iterator it = getHelpers().iterator();
        while (it.hasNext()) {
            NativeHelper helper = (NativeHelper) it.next();
            helper.showAd(this.nativeAd);
            helper.applyState(this.loading ? ViewState.LOADING : this.nativeAd == null ? ViewState.HIDE : ViewState.SHOW);
        }
    }

    /** Loads (or reuses) the ad without a done callback, as the application's preload does. */
    public final void load() {
        start(() -> {
        });
    }

    /** Loads (or reuses) the ad; callback runs once the ad is there or the load ended. */
    @Override // ads.screen.LoadStep
    public final void start(ads.screen.AdCallback callback) {
        // Every load started here asks for any media orientation and the LEFT position.
        adconfig.MediaOrientation mediaOrientation = adconfig.MediaOrientation.ALL;
        adconfig.AdPosition adPosition = adconfig.AdPosition.LEFT;
        StringBuilder builder = new StringBuilder("loadNative: ").append(this.loading).append(' ');
        NativeAdModel nativeAdModel = this.model;
        // Without a model the log shows Long.MAX_VALUE in place of the deadline.
        builder.append(nativeAdModel != null ? nativeAdModel.deadline : Long.MAX_VALUE);
        builder.append(' ');
        builder.append(getHelpers().size());
        Log.d("CachedNativeAdManager", builder.toString());
        NativeAdModel nativeAdModel2 = this.model;
        if (nativeAdModel2 != null) {
            // Loading needs a model, a connected active network and no load in progress. Failing
            // any of these falls through to the immediate callback at the end.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) nativeAdModel2.context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && !this.loading) {
                NativeAd currentAd = this.nativeAd;
                if (currentAd != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    NativeAdModel nativeAdModel3 = this.model;
                    // Reuse check. For example, with minReloadIntervalMillis 60000 and an ad
                    // loaded 30000 ms ago, 30000 <= 60000, so the cached ad is kept and no load
                    // starts.
                    if (currentTimeMillis - (nativeAdModel3 != null ? nativeAdModel3.deadline : Long.MAX_VALUE) <= this.minReloadIntervalMillis) {
                        getHelpers().isEmpty();
                        // On the reuse path the callback runs before the views are refreshed.
                        callback.run();
                        notifyViews();
                        return;
                    }
                }
                Log.d("CachedNativeAdManager", "loadNative: start load");
                // loading is set and pushed to the views before the launch. A second start in the
                // meantime takes the no-load path, and the helpers show LOADING.
                this.loading = true;
                notifyViews();
                // The callback is handed to the task and is not run here.
                BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeAdReloadTask(this, mediaOrientation, adPosition, callback));
                return;
            }
        }
        getHelpers().isEmpty();
        // The caller is not kept waiting: the callback runs at once and the views show the current
        // state.
        callback.run();
        notifyViews();
    }

    public final boolean isLoaded() {
        return this.nativeAd != null;
    }

    public final void destroy() {
        // Running load coroutines on the scope are cancelled before the ad is released.
        kotlinx.coroutines.JobKt.cancelChildren(((kotlinx.coroutines.CoroutineScope) this.scope.getValue()).getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        this.loading = false;
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // The paid listener is detached before destroy, so the released ad drops its reference
            // to the model.
            nativeAd.setOnPaidEventListener(null);
        }
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this.nativeAd = null;
        Iterator it = getHelpers().iterator();
        while (it.hasNext()) {
            ((NativeHelper) it.next()).destroy();
        }
        // The helpers are emptied only after each one has been destroyed.
        this.helpers.clear();
    }

    public final void alignRight() {
        this.position = adconfig.AdPosition.RIGHT;
    }

    /** Shows the ad (and its load state) in frameLayout, styled by config. */
    public final void show(FrameLayout frameLayout, adconfig.AdConfig config) {
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        HashMap hashMap = this.helpers;
        NativeHelper helper = (NativeHelper) hashMap.get("main");
        // The main helper is reused only for the same container, even if config differs. A
        // different layout replaces it, and the old helper is destroyed first.
        if (helper == null || !Intrinsics.areEqual(helper.container, frameLayout)) {
            if (helper != null) {
                helper.destroy();
            }
            helper = new NativeHelper(frameLayout, config, frameLayout.getContext());
        }
        Log.d("CachedNativeAdManager", "show: " + frameLayout.hashCode() + " " + helper.hashCode());
        hashMap.put("main", helper);
        // The current ad and state are pushed right away, so a view shown after a finished load
        // displays the cached ad.
        notifyViews();
    }

    /** setScreen under the name the application calls. */
    public final void setScreenName(String str) {
        setScreen(str);
    }

    public final void setScreen(String str) {
        NativeAdModel nativeAdModel = this.model;
        if (nativeAdModel != null) {
            // Null is stored as an empty string.
            if (str == null) {
                str = "";
            }
            nativeAdModel.screen = str;
        }
    }
}
