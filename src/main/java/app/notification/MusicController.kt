/*
 * Sends the panel's play/pause, next and previous buttons to the service's current media
 * controller. When there is no controller, each call does nothing.
 */
package app.notification

import android.media.session.PlaybackState
import com.calrinia.ioslauncher.service.NotificationService

/** Media buttons of the panel, sent to the service's current media session. */
class MusicController(val service: NotificationService) {
    fun playPause() {
        val controller = service.mediaController ?: return
        val controls = controller.transportControls
        // Any state other than playing, including a missing playback state, sends play.
        if (controller.playbackState?.state == PlaybackState.STATE_PLAYING) controls.pause() else controls.play()
    }

    fun next() {
        service.mediaController?.transportControls?.skipToNext()
    }

    fun previous() {
        service.mediaController?.transportControls?.skipToPrevious()
    }
}
