@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // subclasses the stdlib's internal SuspendLambda, as compiled suspend lambdas do

package app.notification

import android.media.AudioManager
import com.calrinia.ioslauncher.service.NotificationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The Boolean continuation lets async() type the result of the two checks.

/** Setup step: true when the stream volume can be shown (a window and an audio manager exist). */
class VolumeTask(val service: NotificationService, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Continuation<Boolean>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VolumeTask(service, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Continuation<Boolean>): Any? =
        (create(p1, p2) as VolumeTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? =
        service.controlCenter != null && service.audioManager != null
}

/** Setup step: true when a media session with a playback state is known. */
class MediaTask(val service: NotificationService, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Continuation<Boolean>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MediaTask(service, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Continuation<Boolean>): Any? =
        (create(p1, p2) as MediaTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? =
        service.mediaController?.playbackState != null
}

/** Applies the setup on the main thread: the volume slider and the media views. */
class ApplyResultsTask(
    val service: NotificationService,
    val volumeReady: Boolean,
    val mediaReady: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ApplyResultsTask(service, volumeReady, mediaReady, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ApplyResultsTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val cc = service.controlCenter ?: return Unit
        if (volumeReady) cc.controls.setVolume(service.audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC))
        if (mediaReady) {
            val controller = service.mediaController
            if (controller != null) {
                service.updateMetadata(controller.metadata)
                service.updatePlaybackState(controller.playbackState)
            }
        }
        return Unit
    }
}

/** The setup failed: the media views go back to their empty state. */
class ErrorTask(val service: NotificationService, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ErrorTask(service, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ErrorTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        service.controlCenter?.controlCenterView?.resetMusicView()
        return Unit
    }
}
