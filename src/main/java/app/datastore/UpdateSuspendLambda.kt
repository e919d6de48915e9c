package app.datastore

import kotlinx.coroutines.CoroutineScope

// Suspend block that hands the captured value to the given transform.
fun updateSuspendLambda(value: Any?, transform: suspend (Any?) -> Any?): suspend CoroutineScope.() -> Any? {
    // Transform runs when the block is invoked, not when built.
    return { transform(value) }
}
