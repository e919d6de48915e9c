/*
 * An ad-completion callback that moves the splash activity on to its next screen once an ad
 * finishes. The step code is fixed at construction: 0, 1 and 2 lead to the main screen, and any
 * other value leads to the start screen.
 */
package app.splash;

import ads.screen.AdCallback;

import com.allelin.provider.splash.BaseSplashActivity;

public final class SplashStepCallback implements AdCallback {
    /** The done-callback's one method: the step's run below. */
    @Override
    public final void onAdComplete() {
        run();
    }

    /**
     * The splash activity that onAdComplete navigates away from.
     */
    public final BaseSplashActivity activity;
    /**
     * Chooses the destination; only 0 to 2 reach proceedToMain.
     */
    public final int step;

    @Override
    public final void run() {
        final int code = this.step;
        final BaseSplashActivity activity = this.activity;
        // For example, step 1 calls proceedToMain, while step 4 or an out-of-range value like -1
        // calls proceedToStart.
        switch (code) {
            case 0:
                int i = BaseSplashActivity.DEFAULT_VALUE;
                activity.proceedToMain();
                break;
            case 1:
                int i2 = BaseSplashActivity.DEFAULT_VALUE;
                activity.proceedToMain();
                break;
            case 2:
                int i3 = BaseSplashActivity.DEFAULT_VALUE;
                activity.proceedToMain();
                break;
            case 3:
                int i4 = BaseSplashActivity.DEFAULT_VALUE;
                activity.proceedToStart();
                break;
            case 4:
                int i5 = BaseSplashActivity.DEFAULT_VALUE;
                activity.proceedToStart();
                break;
            default:
                int i6 = BaseSplashActivity.DEFAULT_VALUE;
                activity.proceedToStart();
                break;
        }
    }

    /**
     * Callers pick the destination through the step argument, since no setter exists.
     */
    public SplashStepCallback(BaseSplashActivity splashActivity, int step) {
        this.activity = splashActivity;
        this.step = step;
    }
}
