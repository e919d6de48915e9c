package app.controls

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Publishes a copy of the current controls list
fun ControlsEmitter(controlsState: ControlsViewModel) {
    controlsState.viewModelScope.launch {
        // A StateFlow skips a value equal to its current one, so only a changed list is emitted.
        controlsState.controlsState.emit(controlsState.controls.toList())
    }
}
