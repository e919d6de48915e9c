/*
 * Collects Boolean load states and ignores each false value. On the first true value it yields,
 * calls owner.proceed, and then throws CancellationException to end the collection. handleLoaded
 * is the state machine behind emit, and it keeps its step and collector in a LoadingState
 * continuation between suspensions.
 */
package ads.screen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.concurrent.CancellationException

class LoadingFlowCollector(val owner: AdCallback) : FlowCollector<Any?> {

    fun handleLoaded(loaded: Boolean, continuation: Continuation<Any?>?): Any? {
        val nested: LoadingState
        // A set sign bit in label marks a resume of an existing LoadingState. Subtracting
        // Int.MIN_VALUE recovers the real step, and any other continuation gets a fresh state
        // object.
        if (continuation is LoadingState && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            nested = continuation
        } else {
            nested = LoadingState(this, continuation)
        }
        val value = nested.result
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val collector: LoadingFlowCollector
        when (nested.label) {
            0 -> {
                com.bumptech.glide.c_2.z(value)
                // A false value returns Unit right away, so collection continues until a true
                // value arrives.
                if (!loaded) {
                    return kotlin.Unit
                }
                // The collector is stored in the state, because after a resume at step 1 it is
                // read back from there instead of from this.
                nested.collector = this
                nested.label = 1
                // The yield lets other coroutines run before proceed is called. If it suspends,
                // the resume comes back with label 1.
                if ((suspend { yield() }).startCoroutineUninterceptedOrReturn(nested) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                collector = this
            }
            1 -> {
                collector = nested.collector
                com.bumptech.glide.c_2.z(value)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector.owner.proceed()
        // The exception aborts flow.collect, so proceed runs at most once per collection.
        throw CancellationException()
    }

    /**
     * Each emitted value is cast to Boolean, so a non-Boolean emission throws ClassCastException.
     */
    override suspend fun emit(value: Any?) =
        suspendCoroutineUninterceptedOrReturn<Unit> { handleLoaded(value as Boolean, it as Continuation<Any?>) }
}

/** The continuation state of emit, written in Java as SuspendWrapper. */
typealias LoadingState = SuspendWrapper
