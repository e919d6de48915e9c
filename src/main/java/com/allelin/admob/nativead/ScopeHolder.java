package com.allelin.admob.nativead;

public final class ScopeHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ScopeHolder INSTANCE = new ScopeHolder(0);

    /**
     * Builds the scope on the IO dispatcher. CachedNativeAdManager holds this in a kotlin.Lazy.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlinx.coroutines.CoroutineDispatcher coroutineScope = kotlinx.coroutines.Dispatchers.getDefault();
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
    }

    public ScopeHolder(int i) {
        super(i);
    }
}
