/*
 * Saves the suspended state of BaseSplashActivity.showSplashAdditionalAd and calls that method
 * again with itself when the coroutine resumes.
 */
package app.splash;

import kotlin.coroutines.Continuation;

import com.allelin.provider.splash.BaseSplashActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashResultContinuation extends ContinuationImpl {
    public final BaseSplashActivity activity;
    public Object result;
    public int label;

    public SplashResultContinuation(BaseSplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that it is resuming rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return BaseSplashActivity.showSplashAdditionalAd(this.activity, this);
    }
}
