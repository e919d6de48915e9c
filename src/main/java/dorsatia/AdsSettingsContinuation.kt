package dorsatia

import kotlinx.coroutines.CoroutineScope
import util.AdConstants
import util.AdRequest

class AdsSettingsContinuation(
    val state: InitState,
    val request: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the pending initialization, if any, before handing over the request
        state.initJob?.join()
        // With no initJob the request is delivered at once.
        AdConstants.deliver(state.owner, request.payload)
    }
}
