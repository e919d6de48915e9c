/*
 * Collects the view model's state flow, giving each state to a new ActionButtonUpdater;
 * collectLatest cancels an unfinished update when a newer state arrives.
 */
package app.actionpage

import com.allelin.startpage.actionpage.BaseActionPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal class StateCollector(
    private val activity: BaseActionPageActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the state flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.value.state.collectLatest { state -> ActionButtonUpdater(activity, scope, null).invoke(state, null) }
    }
}
