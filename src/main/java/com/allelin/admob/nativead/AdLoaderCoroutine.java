/*
 * Suspend lambda that, when run in a coroutine scope, creates an AdLoader.Builder for the model's
 * context and the stored ad unit id and returns it as the coroutine's result. invoke binds a fresh
 * copy to the new continuation through create, then runs it with Unit.
 */
package com.allelin.admob.nativead;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class AdLoaderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoaderCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure. Nothing else suspends, so the builder
        // is returned straight away.
        ResultKt.throwOnFailure(obj);
        return new com.google.android.gms.ads.AdLoader.Builder(this.model.context, this.adUnitId);
    }
}
