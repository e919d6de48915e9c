/*
 * View model that keeps the current native ad, its view state and a counter in LiveData, and
 * starts ad loads on its viewModelScope. The constructor starts a first load that is not
 * user-started. Later reload calls pass gates that log tracking events and may skip the load.
 * onCleared destroys whatever ad is held.
 */
package com.allelin.admob.nativead;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdsViewModel extends ViewModel {

    public final MutableLiveData nativeAd;

    public final MutableLiveData viewState;
    public final MutableLiveData counter;

    public final NativeAdModel model;
    public final adconfig.AdConfig config;

    public AdsViewModel(NativeAdModel nativeAdModel, adconfig.AdConfig config) {
        super();
        Intrinsics.checkNotNullParameter(nativeAdModel, "nativeAdModel");
        Intrinsics.checkNotNullParameter(config, "config");
        this.model = nativeAdModel;
        this.config = config;
        this.nativeAd = new MutableLiveData();
        this.viewState = new MutableLiveData();
        this.counter = new MutableLiveData(0);
        Log.d("AdsViewModel", ": init");
        // The first load passes false, so no reload tracking events are logged for it.
        reload(false);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        MutableLiveData liveAd = this.nativeAd;
        NativeAd adLoader = (NativeAd) liveAd.getValue();
        if (adLoader != null) {
            // The ad is destroyed before the value is cleared, so its resources are released when
            // the view model goes away.
            adLoader.destroy();
        }
        liveAd.setValue(null);
    }

    public final void reload(boolean isUserInit) {
        LiveData state = this.viewState;
        String valueOf = String.valueOf(state.getValue());
        NativeAdModel nativeAdModel = this.model;
        Log.d("AdsViewModel", "reloadNative: " + valueOf + " " + nativeAdModel.deadline);
        if (isUserInit) {
            nativeAdModel.trackReloadNative("start_reload", null);
        }
        // A load already in progress wins: the call returns without launching, and the cancel is
        // logged only for user-started reloads.
        if (state.getValue() == ViewState.LOADING) {
            if (isUserInit) {
                nativeAdModel.trackReloadNative("canceled_by_loading", null);
            }
            return;
        }
        if (isUserInit) {
            long deadline = this.model.deadline;
            // User reloads stop here when the deadline is 0 or Long.MAX_VALUE and the state is not
            // HIDE. For example, deadline 0 with state SHOW logs canceled_by_time and returns,
            // while the same deadline with HIDE goes on to load.
            if ((deadline == Long.MAX_VALUE || deadline == 0) && state.getValue() != ViewState.HIDE) {
                nativeAdModel.trackReloadNative("canceled_by_time", null);
                return;
            }
        }
        // The task runs on viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeAdLoadTask(this, isUserInit));
    }
}
