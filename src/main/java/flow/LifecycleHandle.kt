package flow

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The lifecycle state flow of a screen, collected by the native reload on each resume. */
class LifecycleHandle(stateFlow: StateFlow<Lifecycle.State>) : Flow<Lifecycle.State> by stateFlow
