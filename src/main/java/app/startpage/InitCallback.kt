package app.startpage

import adconfig.AdManager
import android.view.View
import com.allelin.startpage.startpage.BaseStartPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The end of the start pages in action-page style 1: shows the loading view, waits for the interstitial step, then moves on. */
class InitCallback(
    val activity: BaseStartPageActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.loadingView.visibility = View.VISIBLE
        suspendCoroutine<Unit> { continuation ->
            AdManager.getInstance().getInterAd().requestInter { continuation.resume(Unit) }
        }
        activity.navigateNext()
    }
}
