/*
 * Runs NotificationSetupCoroutine inside a ServiceLaunchScope that wraps this coroutine and has a
 * timeout scheduled on it. If the setup returns without suspending, the outcome is completed into
 * the scope and its final state decides the result. A failure is rethrown unless it is a JobCancel
 * owned by this scope, which is this scope's own cancellation. label 1 marks a resume after the
 * scoped work suspended.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda and reads Result.value, as compiled suspend lambdas do

package app.notification

import com.calrinia.ioslauncher.service.NotificationService
import com.google.android.gms.common.internal.t_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.coroutines.job.Awaitable
import jobs.JobCancel
import jobs.ResultHolder
import jobs.ServiceLaunchScope
import jobs.ServiceTaskHandle
import kotlin.coroutines.jvm.internal.SuspendLambda

class ServiceLaunchCoroutine(
    val service: NotificationService,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * label is set to 1 before the scoped work starts, so a resume skips straight to the Unit
     * return.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        ServiceLaunchCoroutine(service, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as ServiceLaunchCoroutine).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scopeController = NotificationSetupCoroutine(service, null)
                this.label = 1
                val startNew = ServiceLaunchScope(this)
                val job = Awaitable.delayOf(startNew.continuation.context)
                    .scheduleTimeout(startNew.timeMillis, startNew, startNew.parentContext)
                Awaitable.addCompletionHandler(startNew, false, ServiceTaskHandle(job, 0), 3)
                var outcome: Any?
                try {
                    t_2.e(2, scopeController)
                    // The scope is both the receiver and the completion, so a suspended setup
                    // completes into the scope rather than into this coroutine directly.
                    outcome = scopeController.invoke(startNew, startNew)
                } catch (th: Throwable) {
                    // A throw during the start is wrapped as a failed ResultHolder, so it goes
                    // through tryComplete like any other failure.
                    outcome = ResultHolder(false, th)
                }
                if (outcome !== coroutine_suspended) {
                    val state = startNew.tryComplete(outcome)
                    if (state !== Awaitable.WAITING_CHILDREN) {
                        if (state is ResultHolder) {
                            val cause = state.cause
                            // Only a JobCancel whose owner is this scope is absorbed; any other
                            // cause, or a cancel from a different scope, is rethrown.
                            if (cause !is JobCancel || cause.owner !== startNew) {
                                throw cause
                            }
                            // If this scope cancelled itself but the setup itself returned a
                            // failure, that failure's cause is thrown instead. Otherwise the
                            // outcome is not suspended, and the method ends with Unit.
                            if (outcome is ResultHolder) {
                                throw outcome.cause
                            }
                        } else {
                            outcome = Awaitable.unboxState(state)
                        }
                    } else {
                        // WAITING_CHILDREN means the scope still has running children, so this
                        // coroutine suspends until they finish.
                        outcome = coroutine_suspended
                    }
                } else {
                    outcome = coroutine_suspended
                }
                if (outcome === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
