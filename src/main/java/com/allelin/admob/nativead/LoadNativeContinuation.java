/*
 * Continuation state for the suspending NativeAdModel.loadSingleAd. It keeps the ad unit id,
 * position, orientation and model across suspension, with label as the resume point.
 */
package com.allelin.admob.nativead;

import kotlin.coroutines.Continuation;

public final class LoadNativeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public String adUnitId;
    public adconfig.AdPosition position;

    public adconfig.MediaOrientation orientation;
    public NativeAdModel model;
    public Object result;
    public final NativeAdModel owner;

    public LoadNativeContinuation(NativeAdModel nativeAdModel, Continuation continuation) {
        super(continuation);
        this.owner = nativeAdModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the high bit of label marks a resumption, so
        // loadSingleAd reads its state from these fields and not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSingleAd(null, null, null, this);
    }
}
