package ads.screen

import android.util.Log
import app.coroutine.Continuation
import functions.Function2
import intrinsics.CoroutineSingletons
import app.coroutines.job.ActionScope
import app.coroutines.job.Awaitable
import app.coroutines.job.CompletionNotifier
import jobs.JobImpl
import app.coroutines.job.ParentJob
import suspension.ContinuationImpl

/**
 * Waits loader.timeoutMillis, then cancels parent and calls proceed, but only if parent is still
 * active. From here the callback therefore fires at most once.
 */
class LoadTogetherCoroutine(
    val loader: TogetherLoader,
    val parent: ParentJob,
    val helper: AdCallback,
    completion: Continuation?,
) : ContinuationImpl(2, completion), Function2 {

    var label = 0

    override fun create(value: Any?, completion: Continuation?): Continuation =
        LoadTogetherCoroutine(loader, parent, helper, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ActionScope?, p2 as Continuation?) as LoadTogetherCoroutine).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.bumptech.glide.c_2.z(result)
                val timeout = loader.timeoutMillis
                // Set before delay can suspend, so the resume lands in label 1 and falls through
                // to the active check.
                label = 1
                if (Awaitable.delay(timeout, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> com.bumptech.glide.c_2.z(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val active = parent.isActive()
        val job = parent as JobImpl
        Log.d("LoadTogetherHelper", "loadTogether: next $active ${job.currentState() !is CompletionNotifier} ${job.describe()}")
        // Re-reads isActive instead of reusing the logged value. Cancel comes before proceed, so
        // parent work is stopped before the callback runs.
        if (parent.isActive()) {
            parent.cancel(null)
            helper.proceed()
        }
        return kotlin.Unit
    }
}
