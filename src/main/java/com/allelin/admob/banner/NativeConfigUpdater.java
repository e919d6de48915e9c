/*
 * Re-applies an AdConfig's colours to a native ad view that is already shown. Each accepted view
 * is wrapped in a new NativeAdViewHolder and handed, with the config and the helper's context, to
 * NativeHelper.applyColors.
 */
package com.allelin.admob.banner;

import com.allelin.admob.nativead.NativeAdViewHolder;
import com.allelin.admob.nativead.NativeHelper;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

import adconfig.AdConfig;

/** Kind 1: re-styles a native ad view already on screen with a new config (colours). */
public final class NativeConfigUpdater implements Consumer<NativeAdView> {
    public final int kind;
    public final NativeHelper helper;
    public final AdConfig config;

    public NativeConfigUpdater(int kind, NativeHelper helper, AdConfig config) {
        this.kind = kind;
        this.helper = helper;
        this.config = config;
    }

    @Override
    public void accept(NativeAdView view) {
        // A new holder is built on every call, so nothing carries over between views; the colours
        // always come from the config given at construction.
        NativeHelper.applyColors(new NativeAdViewHolder(view), config, helper.context);
    }
}
