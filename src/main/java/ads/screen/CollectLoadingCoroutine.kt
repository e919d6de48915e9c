package ads.screen

import app.coroutine.Continuation
import functions.Function2
import intrinsics.CoroutineSingletons
import app.coroutines.job.ActionScope
import suspension.ContinuationImpl

/**
 * Collects loader.loadStates until LoadingFlowCollector cancels on the first true value. If the
 * flow completes normally, this also ends with Unit.
 */
class CollectLoadingCoroutine(
    val loader: TogetherLoader,
    val collector: AdCallback,
    completion: Continuation?,
) : ContinuationImpl(2, completion), Function2 {

    var label = 0

    override fun create(value: Any?, completion: Continuation?): Continuation =
        CollectLoadingCoroutine(loader, collector, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ActionScope?, p2 as Continuation?) as CollectLoadingCoroutine).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.bumptech.glide.c_2.z(result)
                val flow = loader.loadStates
                val fc = LoadingFlowCollector(collector)
                // Set before collect so a suspension resumes into label 1, which only returns.
                label = 1
                if (flow.collect(fc, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> com.bumptech.glide.c_2.z(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
