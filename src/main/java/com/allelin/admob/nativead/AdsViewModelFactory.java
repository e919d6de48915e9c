/*
 * ViewModelProvider factory that builds an AdsViewModel from the stored model and config.
 */
package com.allelin.admob.nativead;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AdsViewModelFactory implements ViewModelProvider.Factory {

    public final NativeAdModel model;

    public final adconfig.AdConfig config;

    public AdsViewModelFactory(NativeAdModel nativeAdModel, adconfig.AdConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.model = nativeAdModel;
        this.config = config;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // Each call builds a new AdsViewModel whatever cls is. A null model passes this factory
        // but fails the AdsViewModel constructor's check.
        return new AdsViewModel(this.model, this.config);
    }
}
