/*
 * Suspends the caller for 800 ms and does nothing else.
 */
package app.nativeads

import kotlinx.coroutines.delay

class ShortDelayTask {
    suspend fun run() {
        delay(800)
    }
}
