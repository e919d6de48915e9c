@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda and reads Result.value, as compiled suspend lambdas do

package ads.screen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Collects loader.combinedLoadStates (true once every loader has reported) until
 * LoadingFlowCollector cancels on the first true value. If the flow completes normally, this also
 * ends with Unit.
 */
class CollectLoadingCoroutine(
    val loader: TogetherLoader,
    val collector: AdCallback,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        CollectLoadingCoroutine(loader, collector, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CollectLoadingCoroutine).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = loader.combinedLoadStates
                val fc = LoadingFlowCollector(collector)
                // Set before collect so a suspension resumes into label 1, which only returns.
                label = 1
                if ((suspend { flow.collect(fc) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
