/*
 * Inflates a native ad layout and hands the result to the helper's main handler. The layout is
 * inflated against adContainer but not attached. The new NativeAdView is then wrapped in
 * SwitchRunnable code 13 and in a SlotRunnable kind 4 that carries the slot, and this wrapper is
 * posted. If inflation fails, a SlotRunnable kind 3 built from the layout id and the ad is posted
 * instead, inside the same slot wrapper.
 */
package com.allelin.admob.nativead;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;

import app.emoji.SwitchRunnable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdInflater implements Runnable {

    public final NativeHelper helper;

    public final int layoutId;

    public final int slot;

    public final NativeAd nativeAd;

    public NativeAdInflater(
            NativeHelper helper,
            int layoutId,
            int slot,
            NativeAd nativeAd
    ) {
        this.helper = helper;
        this.layoutId = layoutId;
        this.slot = slot;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {

        // The fields are copied into locals once, so both the success path and the failure path
        // use the same values.
        final int layoutId = this.layoutId;
        final int slot = this.slot;
        final NativeAd nativeAd = this.nativeAd;

        final Handler mHandler = this.helper.mainHandler;
        try {

            // attachToRoot is false, so adContainer only supplies layout params and the view is
            // added later by the posted work. A root that is not a NativeAdView throws
            // ClassCastException, which the catch below handles.
            final NativeAdView inflatedView = (NativeAdView) LayoutInflater.from(this.helper.context).inflate(layoutId, this.helper.adContainer, false);

            final Runnable updateRunnable = new SwitchRunnable(this.helper, nativeAd, inflatedView, 13);

            final Runnable runnable = new queue.SlotRunnable(this.helper, slot, updateRunnable, 4);

            // Posting moves the view update onto the handler's thread instead of running it from
            // the caller.
            mHandler.post(runnable);

        } catch (Exception e) {
            Log.w("NativeHelper", "applyNative: ", e);
            // On failure, kind 3 receives the layout id and the ad rather than a view. It is still
            // wrapped with the slot, so both outcomes pass through the same slot handling.
            final Runnable runnable = new queue.SlotRunnable(this.helper, layoutId, nativeAd, 3);
            mHandler.post(new queue.SlotRunnable(this.helper, slot, runnable, 4));
        }
    }

}
