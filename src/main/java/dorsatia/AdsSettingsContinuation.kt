package dorsatia

import kotlinx.coroutines.CoroutineScope
import n5.AdRequest
import util.AdConstants

class AdsSettingsContinuation(
    val state: AdsInitializer,
    val request: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the pending initialization, if any, before handing over the request
        state.initJob?.join()
        // With no initJob the result is delivered at once; it is whether the SDK is initialized.
        AdConstants.resume(state.initialized, request.completion)
    }
}
