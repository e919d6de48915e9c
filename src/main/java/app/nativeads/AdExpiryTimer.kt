package app.nativeads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AdExpiryTimer(private val manager: NativeFullScreenAd) {
    // Drops the cached ad after the expiry delay unless the scope was cancelled
    suspend fun run(scope: CoroutineScope) {
        // 14,400,000 ms is four hours.
        delay(14_400_000)
        // A context without a Job counts as active.
        val job = scope.coroutineContext[Job]
        if (job == null || job.isActive) {
            manager.nativeAd = null
        }
    }
}
