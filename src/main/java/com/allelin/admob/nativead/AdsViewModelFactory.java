package com.allelin.admob.nativead;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.internal.p_2;

public final class AdsViewModelFactory implements ViewModelProvider.Factory {

    public final NativeAdModel model;

    public final adconfig.AdConfig config;

    public AdsViewModelFactory(NativeAdModel nativeAdModel, adconfig.AdConfig config) {
        p_2.v(config, "config");
        this.model = nativeAdModel;
        this.config = config;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        return new AdsViewModel(this.model, this.config);
    }
}
