package dorsatia

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import n5.AdRequest

class MobileDorsaTiaCoroutine(
    val context: Context,
    val state: AdsInitializer,
    val request: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine stays suspended until AdapterReadyChecker hears that the Mobile Ads SDK
        // has started; the SDK starts once, later callers just get its status.
        val isInitialized = suspendCancellableCoroutine<Boolean> { continuation ->
            MobileAds.initialize(this.context, AdapterReadyChecker(continuation))
        }

        // The result is handled on the main dispatcher.
        withContext(Dispatchers.Main) {
            SetInitializedContinuation(state, isInitialized, request, null).invokeSuspend(Unit)
        }
    }
}
