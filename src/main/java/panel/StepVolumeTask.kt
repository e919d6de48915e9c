@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda, as compiled suspend lambdas do

package panel

import android.media.AudioManager
import app.controlcenter.panel.ControlCenterView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Steps the music volume one unit at a time from `from` to `to` (devices that ignore a direct set). */
class StepVolumeTask(
    val from: Int,
    val to: Int,
    val panel: ControlCenterView,
    val direction: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StepVolumeTask(from, to, panel, direction, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StepVolumeTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        step(panel.mAudioManager ?: return Unit, from, to, direction)
        return Unit
    }

    companion object {
        /** Moves the music volume one unit at a time from `from` to `to`. */
        @JvmStatic
        fun step(audio: AudioManager, from: Int, to: Int, direction: Int) {
            var current = from
            while (current != to) {
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, if (direction > 0) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER, 0)
                current += direction
            }
        }
    }
}
