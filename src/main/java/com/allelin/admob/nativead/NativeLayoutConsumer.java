/*
 * Updates layout margins and tears down native ad views, chosen by action. Action 0 copies a Rect
 * onto the margins of both the ad container and the shimmer container. Action 1 and any other
 * action destroy the given NativeAdView, logging first when the helper has debugging on.
 */
package com.allelin.admob.nativead;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

public final class NativeLayoutConsumer implements Consumer {

    public final int action;
    public final NativeHelper helper;

    public NativeLayoutConsumer(NativeHelper strategy, int action) {
        this.action = action;
        this.helper = strategy;
    }

    @Override
    public final void accept(Object o) {

        switch (this.action) {
            case 0:
                Rect paddings = (Rect) o;
                com.bumptech.glide.c_2.j("NativeHelper", "applyConfig: paddings " + paddings);
                // Only margin layout params can take margins; other params are left alone. The
                // Rect sides map one to one, so Rect(8, 4, 8, 4) gives left 8, top 4, right 8 and
                // bottom 4. The params object is changed in place.
                if (this.helper.adContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.helper.adContainer.getLayoutParams();
                    params.topMargin = paddings.top;
                    params.bottomMargin = paddings.bottom;
                    params.leftMargin = paddings.left;
                    params.rightMargin = paddings.right;
                }
                // The shimmer container gets the same values, so it sits where the ad container
                // does.
                if (this.helper.shimmerContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams shimmerParams = (ViewGroup.MarginLayoutParams) this.helper.shimmerContainer.getLayoutParams();
                    shimmerParams.topMargin = paddings.top;
                    shimmerParams.bottomMargin = paddings.bottom;
                    shimmerParams.leftMargin = paddings.left;
                    shimmerParams.rightMargin = paddings.right;
                }
                break;
            case 1:
                final NativeAdView old = (NativeAdView) o;
                if (this.helper.debugEnabled) {
                    Log.d("NativeHelper", "clearAdsView: destroy native ad view");
                }
                // NativeAdView.destroy from the Mobile Ads SDK releases the view's ad resources,
                // so the view must not be shown again afterwards.
                old.destroy();
                break;
            // Any action other than 0 and 1 also destroys the view, with the same log text.
            default:
                final NativeAdView previous = (NativeAdView) o;
                if (this.helper.debugEnabled) {
                    Log.d("NativeHelper", "clearAdsView: destroy native ad view");
                }
                previous.destroy();
                break;
        }
    }

}
