/*
 * Applies a transform to the value in valueHolder while holding the shared mutex, writing a
 * changed result through the store before caching it; calls fail once the initializer flag is set.
 */
package app.datastore

import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class DataUpdater(
    val mutex: Mutex,
    val initializer: Ref.BooleanRef,
    val valueHolder: Ref.ObjectRef<Any?>,
    val store: FileDataStore
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: ProgressCallbacks): Any? {
        mutex.lock()
        try {
            if (initializer.element) {
                throw IllegalStateException( "InitializerApi.updateData should not be called after initialization is complete.")
            }
            val currentData = valueHolder.element
            val newData = (transform as suspend (Any?) -> Any?)(currentData)
            // Writing before caching means a throwing writeData leaves the held value unchanged.
            if (newData != valueHolder.element) {
                store.writeData(newData)
                valueHolder.element = newData
            }
            return valueHolder.element
        } finally {
            mutex.unlock(null)
        }
    }
}
