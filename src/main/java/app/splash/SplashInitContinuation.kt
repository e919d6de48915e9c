/*
 * Passes the given activity on to the splash activity's additional-ad display.
 */
package app.splash

import com.allelin.provider.splash.BaseSplashActivity

internal suspend fun splashInitContinuation(activity: BaseSplashActivity) {
    BaseSplashActivity.showSplashAdditionalAd(activity)
}
