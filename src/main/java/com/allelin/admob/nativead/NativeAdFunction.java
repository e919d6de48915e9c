/*
 * A Kotlin one-argument function used as an observer callback, chosen by kind. Kind 0 takes a new
 * AdConfig, stores it on the helper and restyles the ad view already shown through
 * NativeConfigUpdater kind 1. Any other kind casts the value to a NativeAd, logs it and passes it
 * to helper.showAd. Both paths return Unit.
 */
package com.allelin.admob.nativead;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adconfig.AdConfig;

import java.util.Optional;
import java.util.function.Consumer;

public final class NativeAdFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final NativeHelper helper;

    public NativeAdFunction(NativeHelper strategy, int kind) {
        // The argument 1 declares the arity of the Kotlin Lambda, matching Function1.
        super(1);
        this.kind = kind;
        this.helper = strategy;
    }

    @Override
    public final Object invoke(Object value) {
        final kotlin.Unit u = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // TokenAdLoader observes the view model's counter (an Integer that starts at 0)
                // with this kind, so only an AdConfig value is applied.
                final AdConfig m = value instanceof AdConfig ? (AdConfig) value : null;
                // Compares by reference, so the same instance is skipped, while an equal but
                // distinct AdConfig is stored and applied again.
                if (m != null
                        && this.helper.options != m)
                {
                    this.helper.options = m;
                    if (this.helper.adContainer.getChildCount() > 0) {
                        // Only the first child is checked. If it is not a NativeAdView, the
                        // Optional is empty and the new config is stored without restyling
                        // anything.
                        final NativeAdView viewAsNativeAd = this.helper.adContainer.getChildAt(0) instanceof NativeAdView ? (NativeAdView) this.helper.adContainer.getChildAt(0) : null;
                        final Consumer<NativeAdView> updateAction = new com.allelin.admob.banner.NativeConfigUpdater(1, this.helper, m);
                        Optional.ofNullable(viewAsNativeAd).ifPresent(updateAction);
                    }

                }
                break;
            default:
                final NativeAd nativeAd = (NativeAd) value;
                Log.d("ActivityNativeAdManager", "applyNativeAd: " + this.helper);
                this.helper.showAd(nativeAd);
                break;
        }
        return u;
    }

}
