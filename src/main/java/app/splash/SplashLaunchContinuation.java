/*
 * Saves the suspended state of BaseSplashActivity.handleStartPage, which holds the activity, a
 * job, the value it was resumed with, and the label. On resume it calls that method again on the
 * same activity with itself.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import com.allelin.provider.splash.BaseSplashActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashLaunchContinuation extends ContinuationImpl {
    public BaseSplashActivity activityRef;
    public final BaseSplashActivity activity;
    public Job job;
    public Object result;
    public int label;

    public SplashLaunchContinuation(BaseSplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so handleStartPage picks up from the saved label
        // instead of treating this as a fresh call.
        this.label |= Integer.MIN_VALUE;
        int i = BaseSplashActivity.DEFAULT_VALUE;
        return this.activity.handleStartPage(this);
    }
}
