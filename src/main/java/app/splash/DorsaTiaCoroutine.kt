/*
 * Wraps the callback-based ads component attach and initializer calls in one suspending function
 * for the splash screen. If the component is not ready, it suspends on attach first and
 * initializes only when readiness follows. If it is already ready, it initializes first and then
 * attaches without waiting.
 */
package app.splash

import android.util.Log
import com.allelin.provider.splash.BaseSplashActivity
import ads2.NoOpAdCallback
import ads.screen.ContinuationResumer
import n5.AdRequest
import adconfig.AdManager
import kotlin.coroutines.suspendCoroutine

/**
 * Returns the result of dorsaTia.initialize, or false when adsComponent is still not ready after
 * attach.
 */
internal suspend fun dorsaTiaCoroutine(activity: BaseSplashActivity): Boolean {
    val adManager = AdManager.getInstance()
    val adsComponent = adManager.appBinding
    val isSplashReady = adsComponent.isReady()
    return if (!isSplashReady) {
        // Suspends until the resumer handed to attach resumes this continuation; resuming it a
        // second time would throw IllegalStateException.
        suspendCoroutine<Unit> { continuation ->
            adsComponent.attach(activity, ContinuationResumer(1, continuation))
        }
        Log.d("SplashScreen", "onCreate: gather done")
        if (adsComponent.isReady()) {
            val dorsaTia = AdManager.getInstance().initializer
            val applicationContext = activity.applicationContext
            suspendCoroutine<Boolean> { continuation ->
                dorsaTia.initialize(
                    applicationContext,
                    AdRequest(continuation)
                )
            }
        } else {
            false
        }
    } else {
        val dorsaTia = AdManager.getInstance().initializer
        val applicationContext = activity.applicationContext
        suspendCoroutine<Boolean> { continuation ->
            dorsaTia.initialize(
                applicationContext,
                AdRequest(continuation)
            )
        }.also {
            // Runs only after initialize has resumed; the callback does nothing, so the attach
            // outcome cannot change the returned Boolean.
            adsComponent.attach(activity, NoOpAdCallback())
        }
    }
}
