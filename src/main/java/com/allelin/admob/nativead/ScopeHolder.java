package com.allelin.admob.nativead;

public final class ScopeHolder extends u6.Lambda implements t6.DismissCallback {
    public static final ScopeHolder INSTANCE = new ScopeHolder(0);

    /**
     * Builds the scope on the IO dispatcher. CachedNativeAdManager holds this in an i6.Lazy.
     */
    @Override // t6.DismissCallback
    public final Object invoke() {
        K6.CoroutineScope coroutineScope = E6.Dispatchers.a;
        return E6.JobKt.a(J6.IoDispatcher.INSTANCE);
    }

    public ScopeHolder(int i) {
        super(i);
    }
}
