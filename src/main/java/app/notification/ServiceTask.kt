/*
 * Runs one of three service jobs, chosen by which. Job 0 refreshes playback once a second while
 * media plays. Job 1 shows or hides the control-center handle for the current display rotation.
 * Any other value picks the active media controller again and rewires its callback, metadata and
 * playback updates. All jobs read and write shared NotificationService fields, so they are meant
 * to run on the service's handler thread.
 */
package app.notification

import android.content.SharedPreferences
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Handler
import android.view.WindowManager
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.SettingsHelper
import app.gesture.ControlCenterOverlay as ControlCenter

class ServiceTask(val service: NotificationService, val which: Int) : Runnable {
    override fun run() {
        var orientation: Int
        when (which) {
            // Exceptions are swallowed, so a missing handler or controller ends this run quietly.
            0 -> try {
                if (service.mediaController != null) {
                    val mediaController: MediaController? = service.mediaController
                    if (mediaController!!.getPlaybackState() != null && service.enabled) {
                        var mediaController2: MediaController? = service.mediaController
                        var playbackState: PlaybackState? =
                            mediaController2!!.getPlaybackState()
                        // State 3 is PlaybackState.STATE_PLAYING. While it holds, this same
                        // Runnable reposts itself after 1000 ms, and the loop stops on the first
                        // run that finds playback stopped, the service disabled or no controller.
                        if (playbackState!!.getState() == 3) {
                            var handler: Handler? = service.handler
                            handler!!.postDelayed(this, 1000)
                            mediaController2 = service.mediaController
                            playbackState = mediaController2!!.getPlaybackState()
                            service.updatePlaybackState(playbackState)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            1 -> {
                val windowManager: WindowManager =
                    service.getSystemService("window") as WindowManager
                val defaultDisplay = windowManager.defaultDisplay
                orientation = defaultDisplay.getRotation()
                // Rotation 0 is Surface.ROTATION_0, so only the natural orientation counts as
                // portrait.
                val isPortrait = orientation == 0

                val controlCenter = service.controlCenter
                if (controlCenter != null) {
                    if (isPortrait) {
                        val prefs: SharedPreferences = SettingsHelper.getPrefs(service)
                        // In portrait, the handle is shown only when the ena_control_center
                        // preference is on; it defaults to false when unset.
                        if (prefs.getBoolean("ena_control_center", false)) {
                            val cc2 = service.controlCenter
                            cc2!!.showHandle()
                        }
                    } else {
                        controlCenter.hideHandle()
                        val cc3 = service.controlCenter
                        cc3!!.updateHandleLayout()
                    }
                }
            }
            else -> {
                var mediaController3: MediaController? = service.mediaController
                val callback = service.controlCallback
                // The callback is unregistered from the old controller first, so re-registering
                // below does not attach it twice.
                mediaController3?.unregisterCallback(callback)

                val activeSessions = service.activeSessions
                // activeSessions must be non-null here, since this branch has no catch around it.
                // The current controller is dropped only when its session token is no longer among
                // the active sessions.
                if (activeSessions!!.none { it.sessionToken == mediaController3?.sessionToken }) {
                    service.mediaController = null
                }
                for (controller in activeSessions!!) {
                    try {
                        val playbackStateObj = controller.playbackState
                        val stateInt = playbackStateObj?.state
                        // A null state throws here and is caught below, so one session without
                        // playback state does not stop the loop.
                        val state = stateInt!!
                        if (controller.playbackState != null) {
                            if (state != 0 && state != -1 && state != 7) {
                                // The first usable controller is kept, but a playing one (state 3)
                                // replaces it. With sessions paused A, playing B and paused C, A
                                // is picked, B replaces it and C is skipped. A still-active old
                                // controller likewise yields only to a playing one.
                                if (service.mediaController == null || state == 3) {
                                    service.mediaController = controller
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                mediaController3 = service.mediaController
                if (mediaController3 != null) {
                    mediaController3.registerCallback(callback)
                    var m = service.mediaController
                    if (m!!.getMetadata() != null) {
                        m = service.mediaController
                        service.updateMetadata(m!!.getMetadata())
                        m = service.mediaController
                        if (m!!.getPlaybackState() != null) {
                            m = service.mediaController
                            val s = m!!.getPlaybackState()
                            if (s!!.getState() == 3) {
                                var handler: Handler? = service.handler
                                // playbackTask is removed before it is posted, so only one copy of
                                // the one-second refresh loop is queued.
                                handler!!.removeCallbacks(service.playbackTask)
                                handler = service.handler
                                handler!!.post(service.playbackTask)
                            }
                            m = service.mediaController
                            service.updatePlaybackState(m!!.playbackState)
                        }
                    }
                } else if (service.isControlCenterEnabled()) {
                    val controlCenter: ControlCenter? = service.controlCenter
                    controlCenter!!.controls.clearMedia()
                }
            }
        }
    }
}
