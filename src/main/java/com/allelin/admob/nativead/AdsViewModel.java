package com.allelin.admob.nativead;

import android.util.Log;

import androidx.lifecycle.G_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.c0_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.p_2;

public final class AdsViewModel extends c0_2 {

    public final G_2 nativeAd;

    public final G_2 viewState;
    public final G_2 counter;

    public final NativeAdModel model;
    public final adconfig.AdConfig config;

    public AdsViewModel(NativeAdModel nativeAdModel, adconfig.AdConfig config) {
        super();
        p_2.v(nativeAdModel, "nativeAdModel");
        p_2.v(config, "config");
        this.model = nativeAdModel;
        this.config = config;
        this.nativeAd = new G_2();
        this.viewState = new G_2();
        this.counter = new G_2(0);
        Log.d("AdsViewModel", ": init");
        // Loading starts as soon as the view model is built. As a non-user reload, it skips the
        // time check.
        reload(false);
    }

    @Override // androidx.lifecycle.c0_2
    public final void d() {
        G_2 liveAd = this.nativeAd;
        NativeAd adLoader = (NativeAd) liveAd.d();
        if (adLoader != null) {
            adLoader.destroy();
        }
        liveAd.i(null);
    }

    public final void reload(boolean isUserInit) {
        androidx.lifecycle.E_2 state = this.viewState;
        String valueOf = String.valueOf(state.d());
        NativeAdModel nativeAdModel = this.model;
        Log.d("AdsViewModel", "reloadNative: " + valueOf + " " + nativeAdModel.deadline);
        if (isUserInit) {
            nativeAdModel.trackReloadNative("start_reload", null);
        }
        // A load already in progress wins. This call is dropped, not queued, and is tracked only
        // when the user started it.
        if (state.d() == ViewState.LOADING) {
            if (isUserInit) {
                nativeAdModel.trackReloadNative("canceled_by_loading", null);
            }
            return;
        }
        if (isUserInit) {
            long deadline = this.model.deadline;
            // User reloads are refused while deadline is 0 or Long.MAX_VALUE, unless the view is
            // already hidden.
            if ((deadline == Long.MAX_VALUE || deadline == 0) && state.d() != ViewState.HIDE) {
                nativeAdModel.trackReloadNative("canceled_by_time", null);
                return;
            }
        }
        com.google.android.gms.common.internal.t_2.u(W_2.e(this), null, null, new NativeAdLoadTask(this, isUserInit, null), 3);
    }
}
