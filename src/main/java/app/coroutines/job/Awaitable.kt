package app.coroutines.job

import android.os.Handler
import android.os.Looper
import jobs.ServiceLaunchScope
import jobs.ServiceTaskHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

/** A job node that can be waited on; the companion holds the timeout helpers of the service setup. */
interface Awaitable {
    /** Schedules timeouts on the main looper. */
    class TimeoutScheduler {
        private val handler = Handler(Looper.getMainLooper())

        fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
            handler.postDelayed(block, timeMillis)
            return DisposableHandle { handler.removeCallbacks(block) }
        }
    }

    companion object {
        /** Returned by tryComplete while children still run. */
        @JvmField val WAITING_CHILDREN = Any()

        @JvmStatic
        fun delayOf(context: CoroutineContext): TimeoutScheduler = TimeoutScheduler()

        @JvmStatic
        fun addCompletionHandler(scope: ServiceLaunchScope, onCancelling: Boolean, handler: ServiceTaskHandle, flags: Int) {
            scope.completionHandler = handler
        }

        @JvmStatic
        fun unboxState(state: Any?): Any? = state
    }
}
