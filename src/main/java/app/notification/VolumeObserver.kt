/*
 * Pushes the music-stream volume (stream 3, STREAM_MUSIC) into the control-center controls on
 * every observed change. It reads the live volume each time rather than using the change details,
 * and does nothing while no control center exists.
 */
package app.notification

import android.database.ContentObserver
import android.media.AudioManager
import com.calrinia.ioslauncher.service.NotificationService
import app.gesture.ControlCenterOverlay as ControlCenter

class VolumeObserver(val service: NotificationService) : ContentObserver(null) {
    val audioManager: AudioManager =
        service.applicationContext.getSystemService("audio") as AudioManager

    override fun onChange(selfChange: Boolean) {
        val currentVolume: Int = audioManager.getStreamVolume(3)
        val controlCenter: ControlCenter? = service.controlCenter
        if (controlCenter != null) {
            controlCenter.controls.setVolume(currentVolume)
        }
    }
}
