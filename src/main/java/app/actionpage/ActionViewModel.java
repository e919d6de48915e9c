/*
 * Holds a read-only Boolean state flow that starts as true; ActionButtonListener reads it to
 * decide whether the first button goes on.
 */
package app.actionpage;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActionViewModel extends ViewModel {

    public final StateFlow<Boolean> state;

    public ActionViewModel() {

        Boolean bool = Boolean.TRUE;

        state = FlowKt.asStateFlow(
                StateFlowKt.MutableStateFlow(bool)
        );
    }
}
