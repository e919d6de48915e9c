package ads.screen

import adconfig.AdConfig
import app.coroutine.Continuation
import flow.LifecycleHandle
import functions.Function2
import intrinsics.CoroutineSingletons
import app.coroutines.job.ActionScope
import app.coroutines.job.Awaitable
import refs.SharedRef
import suspension.ContinuationImpl

/**
 * Suspend lambda taking a scope. Each invoke builds a fresh instance through create, so label
 * state is never shared between runs.
 */
class LifecycleLoadCoroutine(
    val owner: AdsHost,
    val config: AdConfig,
    completion: Continuation?,
    val block: SharedRef,
) : ContinuationImpl(2, completion), Function2 {

    var label = 0

    override fun create(value: Any?, completion: Continuation?): Continuation =
        LifecycleLoadCoroutine(owner, config, completion, block)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ActionScope?, p2 as Continuation?) as LifecycleLoadCoroutine).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 1 means the lifecycle flow collection has finished, so resuming just returns Unit.
        // Any other nonzero label is a resume before a start.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            com.bumptech.glide.c_2.z(result)
            return kotlin.Unit
        }
        com.bumptech.glide.c_2.z(result)
        val stateFlow = (owner.lifecycleOwner.lifecycle as androidx.lifecycle.y_2).j
        val lifecycleHandle = LifecycleHandle(stateFlow)
        val lc = LoadingCoroutine(owner, config, null, block)
        // Set before collecting so that a suspended collection resumes into the label 1 branch.
        label = 1
        return if (Awaitable.collectFlow(lifecycleHandle, lc, this) == COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else kotlin.Unit
    }
}
