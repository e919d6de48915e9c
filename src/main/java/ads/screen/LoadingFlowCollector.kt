package ads.screen

import app.coroutine.Continuation
import flow.FlowCollector
import intrinsics.CoroutineSingletons
import app.coroutines.job.Awaitable
import java.util.concurrent.CancellationException

class LoadingFlowCollector(val owner: AdCallback) : FlowCollector {

    /**
     * Emitted false values are ignored. The first true yields once, calls proceed, then throws
     * CancellationException to end the collection.
     */
    fun handleLoaded(loaded: Boolean, continuation: Continuation?): Any? {
        val nested: LoadingState
        // A set high bit in label marks a state being resumed into this call. The bit is cleared
        // and the state reused instead of allocating a new one.
        if (continuation is LoadingState && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            nested = continuation
        } else {
            nested = LoadingState(this, continuation)
        }
        val value = nested.result
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        val collector: LoadingFlowCollector
        when (nested.label) {
            0 -> {
                com.bumptech.glide.c_2.z(value)
                if (!loaded) {
                    return kotlin.Unit
                }
                nested.collector = this
                nested.label = 1
                if (Awaitable.yieldOnce(nested) == COROUTINE_SUSPENDED) {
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
        // Thrown on purpose so the collecting coroutine stops after the first successful load.
        throw CancellationException()
    }

    override fun emit(value: Any?, continuation: Continuation?): Any? =
        handleLoaded(value as Boolean, continuation)
}
