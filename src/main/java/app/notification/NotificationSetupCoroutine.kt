/*
 * Sets up notification state by getting Deferred results from VolumeTask and MediaTask, awaiting
 * both Booleans, and then handing them to ApplyResultsTask with Dispatchers.Main. Any Exception in
 * that path hands ErrorTask to Dispatchers.Main instead. step records the resume point: 1 after
 * the volume await, 2 after the media await, 3 after the result task, and 4 after the error task.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda and reads Result.value, as compiled suspend lambdas do

package app.notification

import com.calrinia.ioslauncher.service.NotificationService
import com.google.android.gms.common.internal.t_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class NotificationSetupCoroutine(
    val service: NotificationService,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * volumeResult keeps the volume Boolean across the suspension of the media await at step 2.
     */
    var volumeResult = false
    var step = 0
    /**
     * pending holds the scope before step 0, then the media Deferred while the volume await is
     * suspended.
     */
    var pending: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val coroutine = NotificationSetupCoroutine(service, completion as Continuation<Any?>)
        // The lambda's receiver scope is stored in pending so that step 0 can read it back as
        // scope.
        coroutine.pending = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as NotificationSetupCoroutine).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val service = this.service
        // result.value is read raw rather than through getOrThrow, so a failed result reaches r
        // unchanged.
        var r = result.value
        var scope: CoroutineScope? = null
        var mediaTask: Deferred<*>? = null
        var volumeReady = false
        when (this.step) {
            0 -> {
                com.bumptech.glide.c_2.z(r)
                scope = this.pending as CoroutineScope?
            }
            1 -> mediaTask = this.pending as Deferred<*>?
            2 -> volumeReady = this.volumeResult
            // Step 3 falls through to the try so that its resume is handled inside the same catch
            // as the awaits.
            3 -> {}
            4 -> {
                com.bumptech.glide.c_2.z(r)
                // Step 4 returns before the try, so finishing the error task can never re-enter
                // the error path.
                return kotlin.Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (this.step == 3) {
                com.bumptech.glide.c_2.z(r)
                return kotlin.Unit
            }
            if (this.step == 2) {
                com.bumptech.glide.c_2.z(r)
            } else {
                if (this.step == 1) {
                    com.bumptech.glide.c_2.z(r)
                } else {
                    // Both tasks are started before either result is awaited
                    val volumeTask = t_2.d(scope, VolumeTask(service, null))
                    // Both Deferred values are obtained before either is awaited, so the two tasks
                    // can run at the same time.
                    mediaTask = t_2.d(scope, MediaTask(service, null))
                    this.pending = mediaTask
                    this.step = 1
                    r = (suspend { volumeTask.await() }).startCoroutineUninterceptedOrReturn(this)
                    if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // r is either the direct return of the volume await or, after a resume at step 1,
                // the resumed value.
                volumeReady = r as Boolean
                this.pending = null
                this.volumeResult = volumeReady
                this.step = 2
                r = (suspend { mediaTask!!.await() }).startCoroutineUninterceptedOrReturn(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // On a resume at step 2, volumeReady was restored from volumeResult in the when above,
            // so both flags are set here.
            val mediaReady = r as Boolean
            val main = Dispatchers.Main
            val resultTask = ApplyResultsTask(service, volumeReady, mediaReady, null)
            this.step = 3
            if (t_2.L(this, main, resultTask) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return kotlin.Unit
        } catch (err: Exception) {
            val main = Dispatchers.Main
            val errorTask = ErrorTask(service, null)
            // pending is cleared and step set to 4 before the error task runs, so its resume ends
            // the coroutine.
            this.pending = null
            this.step = 4
            if (t_2.L(this, main, errorTask) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return kotlin.Unit
        }
    }
}
