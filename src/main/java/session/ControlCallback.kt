/*
 * Forwards the active media controller's metadata and playback changes to the service; when the
 * session is destroyed it unregisters itself, drops the service's controller and clears the
 * panel's media.
 */
package session

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import com.calrinia.ioslauncher.service.NotificationService

/** Media-session callback: metadata and playback changes reach the panel through the service. */
class ControlCallback(val service: NotificationService) : MediaController.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadata?) {
        service.updateMetadata(metadata)
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        service.updatePlaybackState(state)
    }

    override fun onSessionDestroyed() {
        service.mediaController?.unregisterCallback(this)
        service.mediaController = null
        // The !! assumes controlCenter is set whenever isControlCenterEnabled() returns true.
        if (service.isControlCenterEnabled()) service.controlCenter!!.controls.clearMedia()
    }
}
