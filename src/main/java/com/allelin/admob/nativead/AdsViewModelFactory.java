package com.allelin.admob.nativead;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.f0_2;

import com.google.android.gms.common.internal.p_2;

public final class AdsViewModelFactory implements f0_2 {

    public final NativeAdModel model;

    public final adconfig.AdConfig config;

    public AdsViewModelFactory(NativeAdModel nativeAdModel, adconfig.AdConfig config) {
        p_2.v(config, "config");
        this.model = nativeAdModel;
        this.config = config;
    }

    @Override // androidx.lifecycle.f0_2
    public final c0_2 a(Class cls) {
        return new AdsViewModel(this.model, this.config);
    }
}
