/*
 * Runs as a suspend block on a coroutine scope. It first waits for an interstitial request to
 * report back and quietly gives up when the time limit passes. It then shows the ad and suspends
 * until the ad's callback. Finally it starts the next screen and finishes, unless the activity is
 * already going away.
 */
package loading

import adconfig.AdManager
import android.content.Intent
import com.allelin.startpage.startpage.LoadActionPageActivity
import databinding.LoadActionPageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The load-action page's work: waits up to extra_max_delay ms for the interstitial, shows it, then
 * starts extra_next_intent and finishes.
 */
class LoadActionPageBlock(
    val binding: LoadActionPageBinding,
    val activity: LoadActionPageActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val maxDelay = activity.intent.getLongExtra("extra_max_delay", 5000L)
        // On timeout the wait is cancelled and null comes back, so the show step still runs. With
        // no extra set, the limit is 5000 ms.
        withTimeoutOrNull(maxDelay) {
            suspendCancellableCoroutine<Unit> { continuation ->
                AdManager.getInstance().getInterAd().requestInter { continuation.resume(Unit) }
            }
        }
        suspendCoroutine<Unit> { continuation ->
            AdManager.getInstance().getInterAd().showInter(activity) { continuation.resume(Unit) }
        }
        // The ad can outlast the screen, and a finishing or destroyed activity must not start or
        // finish anything.
        if (activity.isFinishing || activity.isDestroyed) return
        @Suppress("DEPRECATION")
        (activity.intent.getParcelableExtra<Intent>("extra_next_intent"))?.let { activity.startActivity(it) }
        activity.finish()
    }
}
