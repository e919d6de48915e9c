/*
 * Runs the remote-config fetch and ad initialization concurrently in the given scope and waits for
 * both. It then either navigates after a 500 ms delay or hands off to ad loading and display.
 */
package app.splash

import android.util.Log
import com.allelin.provider.splash.BaseSplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun splashFlowCoroutine(
    scope: CoroutineScope,
    activity: BaseSplashActivity
) {
    val requestConfigJob = scope.launch {
        remoteConfigFetchCoroutine(activity)
    }
    val initAdsDeferred = scope.async {
        dorsaTiaCoroutine(activity)
    }
    // Optional extra readiness check; never set up here
    val secondaryDeferred: Deferred<Boolean>? = null

    requestConfigJob.join()
    // Both tasks have already been started, so waiting on the fetch first does not serialize them.
    val initSuccess = initAdsDeferred.await()
    Log.d("SplashScreen", "onCreate: init done ${initAdsDeferred.await()} ${scope.hashCode()} ${
        secondaryDeferred?.await()}")
    // With secondaryDeferred null, this reduces to !initSuccess: failed initialization navigates
    // on, and success shows ads.
    if (!initSuccess || secondaryDeferred != null && secondaryDeferred.await()) {
        delay(500L)
        if (activity.shouldShowStartPage()) {
            activity.proceedToStart()
        } else {
            activity.proceedToMain()
        }
    } else {
        BaseSplashActivity.loadAndShowAds(activity)
    }
}
