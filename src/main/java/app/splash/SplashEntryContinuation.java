/*
 * Saves the suspended state of BaseSplashActivity.loadAndShowAds, which holds the activity, a job,
 * the value it was resumed with, and the label. On resume it calls that method again with itself.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import com.allelin.provider.splash.BaseSplashActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashEntryContinuation extends ContinuationImpl {
    public BaseSplashActivity activityRef;
    public final BaseSplashActivity activity;
    public Job job;
    public Object result;
    public int label;

    public SplashEntryContinuation(BaseSplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so the re-entered method continues
        // from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return BaseSplashActivity.loadAndShowAds(this.activity, this);
    }
}
