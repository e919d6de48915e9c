/*
 * Fetches and activates remote config for the splash screen, then prepares an interstitial. The
 * fetch suspends until the completion listener or an 8000 ms timeout resumes the shared request
 * continuation. After that it refreshes interstitial settings, requests a load from one of two
 * loaders depending on whether the start page will be shown, and records a timestamp.
 */
package app.splash

import android.util.Log
import com.bumptech.glide.c_2
import com.calrinia.ioslauncher.screen.activity.ActivityCallback
import com.allelin.provider.splash.BaseSplashActivity
import C5.StartPageListener
import ads.TimeoutHelper
import n5.AdRequest
import adconfig.AdManager
import adconfig.RemoteConfig
import deviceinfo.AppDeviceInfoCollector
import kotlin.coroutines.suspendCoroutine

internal suspend fun remoteConfigFetchCoroutine(activity: BaseSplashActivity) {
    val instance = RemoteConfig.getInstance()
    val requestTimeoutMs = 8000L
    // The resumed Boolean is discarded; only the suspension point matters.
    suspendCoroutine<Boolean> { continuation ->
        val request =
            AdRequest(continuation)
        // The timeout and the completion listener share this request, so either one can end the
        // wait.
        val timeout = TimeoutHelper(
            requestTimeoutMs,
            ActivityCallback(request, 3),
            1
        )
        try {
            timeout.start()
            instance.config.fetchAndActivate().addOnCompleteListener(
                StartPageListener(timeout, 3)
            )
        } catch (ex: Exception) {
            // A thrown exception is only logged, and the coroutine stays suspended until the
            // continuation is resumed elsewhere.
            Log.i("AppConfig", "fetch data: ", ex)
        }
    }
    Log.d("SplashScreen", "onCreate: fetch data done")
    // The in-app interstitial's screen lists are read again from the fetched values.
    AdManager.getInstance().interstitialManager.updateConfig()
    val adLoader = if (activity.shouldShowStartPage()) {
        AdManager.getInstance().interAd
    } else {
        AdManager.getInstance().interstitialManager
    }
    adLoader.requestInter(null)
    // The timestamp (now, in ms) is taken after the load is requested.
    AppDeviceInfoCollector.getInstance().timestamp = System.currentTimeMillis()
}
