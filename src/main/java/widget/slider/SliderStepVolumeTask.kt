@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda, as compiled suspend lambdas do

package widget.slider

import panel.StepVolumeTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Steps the music volume of an expanded slider one unit at a time from `from` to `to`. */
class SliderStepVolumeTask(
    val from: Int,
    val to: Int,
    val adjuster: VolumeAdjuster,
    val direction: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SliderStepVolumeTask(from, to, adjuster, direction, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SliderStepVolumeTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        StepVolumeTask.step(adjuster.audioManager, from, to, direction)
        return Unit
    }
}
