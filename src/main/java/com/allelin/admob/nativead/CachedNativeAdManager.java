package com.allelin.admob.nativead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.p_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one cached native ad shared by every registered view helper, and pushes the ad and load
 * state to each of them.
 */
public final class CachedNativeAdManager implements s5.AdBannerHolder {

    public NativeAd nativeAd;

    public adconfig.AdPosition position;
    public final i6.Lazy scope;

    public final HashMap helpers;
    public NativeAdModel model;
    public boolean loading;
    public long cacheTimeout;
    public String adUnitId;
    public String placementId;

    public CachedNativeAdManager() {
        ScopeHolder scopeHolder = ScopeHolder.INSTANCE;
        this.scope = new i6.Lazy(scopeHolder);
        this.helpers = new HashMap();
        // With -1, a cached ad is reused only while currentTimeMillis - deadline <= -1, that is,
        // while deadline is still ahead of now.
        this.cacheTimeout = -1L;
        this.adUnitId = "";
        this.placementId = "";
    }

    public final List getHelpers() {
        return j6.ColorListUtils.toList((Iterable) this.helpers.values());
    }

    public final List getAdIds() {
        List ids;
        // With local ids only, adUnitId is parsed directly. Otherwise remote config resolves ids
        // for placementId, with the parsed ids passed along.
        if (adconfig.AdManager.getInstance().testMode) {
            ids = helpers.AdHelper.parseIds(this.adUnitId);
        } else {
            adconfig.RemoteConfig remoteConfig = adconfig.RemoteConfig.getInstance();
            p_2.u(remoteConfig, "getInstance(...)");
            ids = q2.TaskQueue.resolveIds(remoteConfig, this.placementId, helpers.AdHelper.parseIds(this.adUnitId));
        }
        return ids;
    }

    public final void init(Context context, String id, String placementId) {
        p_2.v(context, "context");
        p_2.v(id, "id");
        this.adUnitId = id;
        this.placementId = placementId;
        // The model exists only after init. Before that, loadNative skips loading and setScreen
        // does nothing.
        this.model = new NativeAdModel(context, "", getAdIds());
    }

    public final void notifyViews() {
        Iterator it = getHelpers().iterator();
        while (it.hasNext()) {
            NativeHelper helper = (NativeHelper) it.next();
            helper.showAd(this.nativeAd);
            // loading takes priority: LOADING, else HIDE when there is no ad, else SHOW.
            helper.applyState(this.loading ? ViewState.LOADING : this.nativeAd == null ? ViewState.HIDE : ViewState.SHOW);
        }
    }

    @Override // s5.AdBannerHolder
    public final void loadNative(H5.AdLoadCallback callback) {
        adconfig.MediaOrientation mediaOrientation = adconfig.MediaOrientation.ALL;
        adconfig.AdPosition adPosition = adconfig.AdPosition.LEFT;
        StringBuilder builder = new StringBuilder("loadNative: ").append(this.loading).append(' ');
        NativeAdModel nativeAdModel = this.model;
        builder.append(nativeAdModel != null ? nativeAdModel.deadline : Long.MAX_VALUE);
        builder.append(' ');
        builder.append(getHelpers().size());
        Log.d("CachedNativeAdManager", builder.toString());
        NativeAdModel nativeAdModel2 = this.model;
        if (nativeAdModel2 != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) nativeAdModel2.context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            // Loads only with a connected network, a model and no load running. Otherwise the
            // callback completes at once and views get the current state.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && !this.loading) {
                NativeAd currentAd = this.nativeAd;
                if (currentAd != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    NativeAdModel nativeAdModel3 = this.model;
                    // Cache hit when now - deadline <= cacheTimeout. With deadline 1000 and
                    // timeout 500, now 1400 reuses the ad and now 1600 loads again.
                    if (currentTimeMillis - (nativeAdModel3 != null ? nativeAdModel3.deadline : Long.MAX_VALUE) <= this.cacheTimeout) {
                        getHelpers().isEmpty();
                        callback.onComplete();
                        notifyViews();
                        return;
                    }
                }
                Log.d("CachedNativeAdManager", "loadNative: start load");
                // loading is set and views switch to LOADING before the task starts. A second call
                // during the load then completes without starting another.
                this.loading = true;
                notifyViews();
                com.google.android.gms.common.internal.t_2.u((E6.ActionScope) this.scope.getValue(), null, null, new NativeAdReloadTask(this, mediaOrientation, adPosition, callback, null), 3);
                return;
            }
        }
        getHelpers().isEmpty();
        callback.onComplete();
        notifyViews();
    }

    @Override // s5.AdBannerHolder
    public final boolean isLoaded() {
        return this.nativeAd != null;
    }

    @Override // s5.AdBannerHolder
    public final void destroy() {
        E6.JobKt.i(((E6.ActionScope) this.scope.getValue()).getCoroutineContext());
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // The paid listener is detached before the ad is destroyed, so no paid event reaches
            // PaidEventListener afterwards.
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
        // With the map empty, notifyViews reaches no view until applyNative registers one again.
        this.helpers.clear();
    }

    @Override // s5.AdBannerHolder
    public final void alignRight() {
        this.position = adconfig.AdPosition.RIGHT;
    }

    @Override // s5.AdBannerHolder
    public final void applyNative(FrameLayout frameLayout, adconfig.AdConfig config) {
        p_2.v(frameLayout, "frameLayout");
        HashMap hashMap = this.helpers;
        // There is a single helper slot, "main". An existing helper is destroyed before a new one
        // replaces it.
        NativeHelper helper = (NativeHelper) hashMap.get("main");
        if (helper == null || !p_2.c(helper.container, frameLayout)) {
            if (helper != null) {
                helper.destroy();
            }
            helper = new NativeHelper(frameLayout, config, frameLayout.getContext());
        }
        Log.d("CachedNativeAdManager", "applyNative: " + frameLayout.hashCode() + " " + helper.hashCode());
        hashMap.put("main", helper);
        notifyViews();
    }

    @Override // s5.AdBannerHolder
    public final void setScreen(String str) {
        NativeAdModel nativeAdModel = this.model;
        if (nativeAdModel != null) {
            // A null screen is stored as an empty string. Without a model the value is dropped.
            if (str == null) {
                str = "";
            }
            nativeAdModel.screen = str;
        }
    }
}
