/*
 * Suspend lambda called with a Lifecycle.State. On DESTROYED it destroys the helper's views and
 * clears both loader references on the view model's NativeAdModel. Any other state does nothing
 * and returns Unit. create copies the view and view model into a new instance that carries the
 * state argument, and invoke runs it.
 */
package com.allelin.admob.nativead;

import kotlin.ResultKt;
import androidx.lifecycle.Lifecycle;


import kotlin.coroutines.Continuation;

public final class NativeAdLifecycleCleanup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;
    public final NativeHelper view;
    public final AdsViewModel viewModel;

    public NativeAdLifecycleCleanup(NativeHelper view, AdsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        NativeAdLifecycleCleanup cleanup = new NativeAdLifecycleCleanup(this.view, this.viewModel, continuation);
        // The state arrives as the lambda's first argument and is read later by invokeSuspend.
        cleanup.state = state;
        return cleanup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeAdLifecycleCleanup) create((Lifecycle.State) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ((Lifecycle.State) this.state == Lifecycle.State.DESTROYED) {
            this.view.destroy();
            NativeAdModel model = this.viewModel.model;
            // Both loader references are nulled after the view is destroyed. The view model and
            // its ad are left untouched.
            model.loader = null;
            model.fallbackLoader = null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
