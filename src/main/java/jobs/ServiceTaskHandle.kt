package jobs

import kotlinx.coroutines.DisposableHandle

/** Disposes the pending timeout when the setup scope completes. */
class ServiceTaskHandle(val handle: DisposableHandle, val id: Int) {
    fun invoke() {
        handle.dispose()
    }
}
