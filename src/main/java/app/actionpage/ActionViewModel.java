package app.actionpage;

import androidx.lifecycle.ViewModel;

import app.state.ActivityDelegate;
import app.state.ObservableState;

public final class ActionViewModel extends ViewModel {

    public final ActivityDelegate state;

    /**
     * The observed state starts as TRUE.
     */
    public ActionViewModel() {

        Boolean bool = Boolean.TRUE;

        state = new ActivityDelegate(
                new ObservableState(bool)
        );
    }
}
