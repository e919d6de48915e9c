package jobs

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Scope of the service setup with a time limit: resumes the launching coroutine once, either when
 * the setup completes or when the time runs out (the timeout itself is not an error).
 */
class ServiceLaunchScope(@JvmField val continuation: Continuation<Any?>) : CoroutineScope, Continuation<Any?>, Runnable {
    @JvmField val timeMillis = 3000L
    @JvmField val parentContext: CoroutineContext = continuation.context
    @JvmField var completionHandler: ServiceTaskHandle? = null
    private var done = false

    override val coroutineContext: CoroutineContext get() = parentContext
    override val context: CoroutineContext get() = parentContext

    /** The setup finished without suspending; the outcome is returned as the state. */
    @Synchronized
    fun tryComplete(outcome: Any?): Any? {
        if (done) return COROUTINE_SUSPENDED
        done = true
        completionHandler?.invoke()
        return outcome
    }

    /** The setup finished after suspending. */
    override fun resumeWith(result: Result<Any?>) {
        if (finish()) continuation.resumeWith(result.map { Unit })
    }

    /** The time ran out. */
    override fun run() {
        if (finish()) continuation.resumeWith(Result.success(Unit))
    }

    @Synchronized
    private fun finish(): Boolean {
        if (done) return false
        done = true
        completionHandler?.invoke()
        return true
    }
}
