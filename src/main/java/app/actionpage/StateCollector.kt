package app.actionpage

import com.allelin.startpage.actionpage.BaseActionPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StateCollector(
    private val scope: CoroutineScope,
    private val activity: BaseActionPageActivity,
) {
    suspend fun run() {
        // collectLatest cancels unfinished callbacks for an older state once a newer one arrives.
        activity.viewModel.value.state.collectLatest { state -> ProgressCallbacks(activity, scope).run(state) }
    }
}
