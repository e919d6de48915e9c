/*
 * Reacts to lifecycle state changes of a screen as a coroutine block. Every new state is logged.
 * On a RESUMED state, the native ad for the host's screen is reloaded through the AdManager's
 * native loader, unless the shared skip flag is set. The flag is a shared BooleanRef, so every
 * copy made by create reads and clears the same flag.
 */
package ads.screen;

import kotlin.ResultKt;
import adconfig.AdManager;

import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;

import adconfig.AdConfig;
import nativead.NativeAdLoader;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NativeAdsLifecycleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final BooleanRef skipNextResume;
    public final AdsHost host;
    public final AdConfig nativeAdConfig;

    public NativeAdsLifecycleCollector(AdsHost adsHost, AdConfig adConfig, Continuation continuation, BooleanRef booleanRef) {
        super(2, continuation);
        this.skipNextResume = booleanRef;
        this.host = adsHost;
        this.nativeAdConfig = adConfig;
    }

    /**
     * Makes a fresh block for each emitted state, keeping the same host, config and flag, and
     * stores the state for invokeSuspend to read.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NativeAdsLifecycleCollector nativeAdsLifecycleCollector = new NativeAdsLifecycleCollector(this.host, this.nativeAdConfig, continuation, this.skipNextResume);
        nativeAdsLifecycleCollector.state = obj;
        return nativeAdsLifecycleCollector;
    }

    /**
     * Runs the block at once; it never suspends, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        NativeAdsLifecycleCollector collector = (NativeAdsLifecycleCollector) create((androidx.lifecycle.Lifecycle.State) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume result before doing any work.
        ResultKt.throwOnFailure(obj);
        androidx.lifecycle.Lifecycle.State lifecycleState = (androidx.lifecycle.Lifecycle.State) this.state;
        Log.d("BaseAdsScreen", "applyNativeAds: " + lifecycleState);
        if (lifecycleState == androidx.lifecycle.Lifecycle.State.RESUMED) {
            BooleanRef skip = this.skipNextResume;
            // The first resume after subscribing is skipped, later ones reload the native ad.
            if (!skip.element) {
                AdManager adManager = AdManager.getInstance();
                // Calling getClass() and discarding the result acts as a null check: a null config
                // throws NullPointerException before any load.
                adManager.config.getClass();
                NativeAdLoader nativeLoader = adManager.tokenAdLoader;
                AdsHost host = this.host;
                nativeLoader.loadNative(host.getViewModelStoreOwner(), host.getContext().getApplicationContext(), this.nativeAdConfig, host.getScreen());
            }
            // The flag is cleared on every RESUMED state. For example, with the flag true, the
            // first resume is skipped and clears it, and the next resume loads the ad.
            skip.element = false;
        }
        return Unit.INSTANCE;
    }
}
