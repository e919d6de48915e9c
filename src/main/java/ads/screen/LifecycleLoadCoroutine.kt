/*
 * Runs as a two-argument suspend lambda that turns the host's lifecycle state flow into a
 * LifecycleHandle and collects it with a NativeAdsLifecycleCollector built from the owner, the ad
 * config and the shared BooleanRef. invokeSuspend is a state machine on label: 0 starts the
 * collection and 1 finishes after a resume. create copies the captured fields into a fresh
 * instance, so each invoke starts from label 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda and reads Result.value, as compiled suspend lambdas do

package ads.screen

import adconfig.AdConfig
import kotlin.coroutines.Continuation
import flow.LifecycleHandle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * block is a BooleanRef passed on by reference, so the collector and the code that built this
 * coroutine read and write the same flag.
 */
class LifecycleLoadCoroutine(
    val owner: AdsHost,
    val config: AdConfig,
    completion: Continuation<Any?>?,
    val block: BooleanRef,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        LifecycleLoadCoroutine(owner, config, completion as Continuation<Any?>, block)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as LifecycleLoadCoroutine).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (label != 0) {
            // Only labels 0 and 1 exist; anything else means the state machine was resumed before
            // it was started.
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
            return kotlin.Unit
        }
        result.getOrThrow()
        val stateFlow = owner.lifecycleOwner.lifecycle.currentStateFlow
        val lifecycleHandle = LifecycleHandle(stateFlow)
        // Reloads the native ad on each RESUMED state after the first.
        val lc = NativeAdsLifecycleCollector(owner, config, null, block)
        // label must be 1 before collection starts, so a resume after a suspension takes the
        // finishing branch instead of starting a second collection.
        label = 1
        // If collecting suspends, COROUTINE_SUSPENDED goes up to the caller, and the later resume
        // re-enters invokeSuspend with label 1.
        return if ((suspend { lifecycleHandle.collect { (lc as suspend (Any?) -> Unit)(it) } }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else kotlin.Unit
    }
}
