/*
 * Acts as the timeout half of a combined load. It waits loader.timeoutMillis, then cancels the
 * parent job and calls helper.proceed if the parent is still active. State 0 starts the delay and
 * state 1 resumes after it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda and reads Result.value, as compiled suspend lambdas do

package ads.screen

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadTogetherCoroutine(
    val loader: TogetherLoader,
    val parent: Job,
    val helper: AdCallback,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        LoadTogetherCoroutine(loader, parent, helper, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as LoadTogetherCoroutine).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val timeout = loader.timeoutMillis
                label = 1
                // With a timeout of 5000, the delay suspends here and the coroutine resumes with
                // label 1 about five seconds later.
                if ((suspend { delay(timeout) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val active = parent.isActive
        Log.d("LoadTogetherHelper", "loadTogether: next $active ${parent.isCompleted} $parent")
        // The isActive check lets proceed run only when the parent has not already completed or
        // been cancelled by other code before the timeout ran out.
        if (parent.isActive) {
            // The parent is cancelled before proceed is called, so the loading work cannot go on
            // after the callback fires.
            parent.cancel(null)
            helper.proceed()
        }
        return kotlin.Unit
    }
}
