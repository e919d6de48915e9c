/*
 * Fills parts of a NativeAdView from a NativeAd, chosen by kind. Kind 0 passes the ad's star
 * rating to NativeHelper.bindRating together with the view's star rating view. Any other kind
 * takes an ImageView and, only when the ad has images, starts a new thread that runs
 * SwitchRunnable code 15 with the helper, ad and image view.
 */
package com.allelin.admob.nativead;

import android.widget.ImageView;

import app.emoji.SwitchRunnable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

public final class NativeAdBinder implements Consumer {

    public final int kind;
    public final NativeHelper helper;
    public final NativeAd nativeAd;

    public NativeAdBinder(
            int kind,
            NativeAd nativeAd,
            NativeHelper helper
    ) {
        this.kind = kind;
        this.helper = helper;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            case 0:

                final NativeAdView nativeAdView = (NativeAdView) v;
                NativeHelper.bindRating(nativeAdView.getStarRatingView(), this.nativeAd.getStarRating());
                break;
            default:
                ImageView imageView2 = (ImageView) v;
                // An empty image list returns early, so no thread is started. getImages must not
                // return null for this check.
                if (nativeAd.getImages().isEmpty()) return;
                new Thread(
                        new SwitchRunnable(this.helper, this.nativeAd, imageView2, 15)
                ).start();
                break;
        }
    }

}
