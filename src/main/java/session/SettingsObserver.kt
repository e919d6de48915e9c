/*
 * Each observed settings change refreshes the control center's tiles and sets its volume slider to
 * the music stream's volume; with no control center it does nothing.
 */
package session

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.calrinia.ioslauncher.service.NotificationService

/** Any Settings.System change (volume, brightness, rotation, timeout) refreshes the panel's tiles. */
class SettingsObserver(val service: NotificationService) : ContentObserver(Handler(Looper.getMainLooper())) {
    /**
     * Runs on the main looper, so panel views may be updated directly.
     */
    override fun onChange(selfChange: Boolean) {
        val cc = service.controlCenter ?: return
        cc.controlCenterView.refreshSettings()
        val audio = service.audioManager
        if (audio != null) cc.controls.setVolume(audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
