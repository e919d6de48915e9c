/*
 * Continuation state for the suspending NativeAdModel.loadFromAdIds. Its fields keep that method's
 * locals across suspension, and label records which resume point comes next.
 */
package com.allelin.admob.nativead;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class LoadAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Iterator iterator;
    public adconfig.AdPosition position;

    public adconfig.MediaOrientation orientation;
    public NativeAdModel model;
    public Object result;
    public final NativeAdModel owner;

    public LoadAllContinuation(NativeAdModel nativeAdModel, Continuation continuation) {
        super(continuation);
        this.owner = nativeAdModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the high bit of label marks a resumption, so
        // loadFromAdIds restores its state from these fields and not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFromAdIds(null, null, null, this);
    }
}
