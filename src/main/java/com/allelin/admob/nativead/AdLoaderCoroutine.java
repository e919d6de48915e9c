package com.allelin.admob.nativead;

import com.bumptech.glide.c_2;

import app.coroutine.Continuation;

public final class AdLoaderCoroutine extends o6.ContinuationImpl implements t6.SuspendFunction2 {

    public final String adUnitId;

    public final NativeAdModel model;

    public AdLoaderCoroutine(NativeAdModel nativeAdModel, String str, Continuation continuation) {
        super(2, continuation);
        this.adUnitId = str;
        this.model = nativeAdModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoaderCoroutine(this.model, this.adUnitId, continuation);
    }

    @Override // t6.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoaderCoroutine) create((E6.ActionScope) obj, (Continuation) obj2)).invokeSuspend(i6.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.z(obj);
        return new video.AdRequest(this.model.context, this.adUnitId);
    }
}
