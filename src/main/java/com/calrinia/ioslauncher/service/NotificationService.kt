/*
 * Hosts the control-center overlay inside a notification listener, which is what lets it read the
 * device's active media sessions. Session changes arrive through sessionsListener and
 * setActiveSessions, and are debounced on handler. Metadata and playback state are pushed into the
 * overlay's music widget and music panel. onStartCommand turns the integer extra
 * "data_id_notification" into overlay operations, such as refreshing, showing, hiding and
 * re-tinting it. The overlay is rebuilt when the first_init_service flag allows it, and onDestroy
 * undoes every registration that onCreate makes. handler is created in onCreate and used with !!,
 * so setActiveSessions must not run before onCreate.
 */
package com.calrinia.ioslauncher.service

import actions.LoaderCallback
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.view.View
import androidx.core.graphics.ColorUtils
import color.ColorParser
import com.bumptech.glide.k_2
import com.calrinia.ioslauncher.util.AnimationType as AnimationStyle
import com.calrinia.ioslauncher.util.PermissionUtils
import com.calrinia.ioslauncher.util.SettingsHelper
import app.receiver.MultiActionReceiver
import common.MultiActionRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import media.MediaClickListener
import app.gesture.ControlCenterOverlay as ControlCenterWindow
import panel.PanelActionCallback
import app.tasks.PermissionChecker
import prefs.AppSettings
import session.ControlCallback
import app.notification.MusicController as ControlListener
import app.notification.ServiceTask
import session.SessionsListener
import session.SettingsObserver
import status.StatusTask
import status.StatusUpdater

class NotificationService : NotificationListenerService() {
    /**
     * A SupervisorJob keeps one failed child from cancelling the others; the whole scope is
     * cancelled in onDestroy.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var handler: Handler? = null
    /**
     * Set to true in onCreate; updateMetadata and updatePlaybackState do nothing while it is
     * false.
     */
    var enabled = false

    var controlCenter: ControlCenterWindow? = null
    var mediaController: MediaController? = null
    var mediaSessionManager: MediaSessionManager? = null
    // A field, so its setter does not clash with setActiveSessions() on the JVM.
    @JvmField var activeSessions: List<MediaController>? = null

    var audioManager: AudioManager? = null
    var settingsObserver: SettingsObserver? = null

    val mediaUpdateTask = ServiceTask(this, 1)
    val activeSessionsTask = ServiceTask(this, 2)
    val playbackTask = ServiceTask(this, 0)

    var wallpaperLoader: k_2? = null
    var screenReceiver: MultiActionReceiver? = null

    val sessionsListener = SessionsListener(this)
    val controlListener = ControlListener(this)
    val controlCallback = ControlCallback(this)

    fun startMediaSessionTracking() {
        // Does nothing while a manager is held. If setup threw, the manager is reset to null, so a
        // later call (command 20, the first-init paths) tries again.
        if (mediaSessionManager == null) {
            mediaSessionManager =
                applicationContext.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
            val componentName = ComponentName(applicationContext, NotificationService::class.java)
            try {
                // getActiveSessions only succeeds when this component is an enabled notification
                // listener; otherwise it throws, and the catch below handles it. The current list
                // is applied before the change listener is registered.
                setActiveSessions(mediaSessionManager!!.getActiveSessions(componentName))
                mediaSessionManager!!.addOnActiveSessionsChangedListener(
                    sessionsListener,
                    componentName
                )
            } catch (e: Exception) {
                mediaSessionManager = null
            }
        }
    }

    /**
     * All three conditions must hold: an overlay exists, the permission is granted, and
     * "ena_control_center" is on, which defaults to false.
     */
    fun isControlCenterEnabled(): Boolean {
        return controlCenter != null &&
                PermissionUtils.hasPermission(this) &&
                SettingsHelper.getPreferences(this).getBoolean("ena_control_center", false)
    }

    fun updateMetadata(metadata: MediaMetadata?) {
        val canUpdate = isControlCenterEnabled() && enabled

        if (!canUpdate) return

        val view = controlCenter!!.controlCenterView
        val controller = mediaController

        // Compact music widget: title and artist only
        val widget = view.musicWidget
        // With null metadata the compact widget keeps whatever it last showed.
        if (metadata != null) {
            val title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
            val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)

            val titleView = widget.titleView
            if (title != null) {
                titleView.text = title
                // Selecting the view is what lets a marquee-ellipsized TextView scroll its text.
                titleView.isSelected = true
            } else titleView.text = ""

            val artistView = widget.artistView
            if (artist != null) {
                widget.isArtistPlaceholder = false
                artistView.text = artist
                artistView.isSelected = true
            } else {
                widget.isArtistPlaceholder = true
                artistView.text = widget.artistPlaceholder
            }
        }

        // Expanded music panel: artwork, source app, texts and sliders
        val musicPanel = view.musicPanel
        // The expanded panel needs metadata, a controller and playback info, because the volume
        // values below come from playbackInfo.
        if (metadata != null && controller != null && controller.playbackInfo != null) {
            musicPanel.mediaController = controller

            // Without a playback state, the progress slider starts at 0.
            val position = if (controller.playbackState != null) {
                controller.playbackState!!.position
            } else {
                0L
            }

            val title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
            val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
            val duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
            val deviceMax = controller.playbackInfo!!.maxVolume
            val deviceCurrent = controller.playbackInfo!!.currentVolume
            // Album art is preferred, then general art; when both are missing, a fixed drawable is
            // set without the fade.
            val bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
                ?: metadata.getBitmap(MediaMetadata.METADATA_KEY_ART)

            val artworkView = musicPanel.artworkView
            if (bitmap != null) {
                // The artwork fades out over 300 ms, and the end action is given the new bitmap.
                artworkView.animate().alpha(0.0f).setDuration(300L)
                    .withEndAction(MultiActionRunnable(15, musicPanel, bitmap)).start()
            } else {
                artworkView.setImageResource(2131231012)
            }

            val sourcePackage = controller.packageName!!
            musicPanel.appIconView.animate().alpha(0.0f).setDuration(300L)
                .withEndAction(MultiActionRunnable(14, musicPanel, sourcePackage)).start()

            val appNameView = musicPanel.appNameView
            val context = musicPanel.context
            val appName = try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(sourcePackage, 0)
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                context.getString(2131951654)
            }
            appNameView.text = appName

            // Unlike the compact widget, the panel keeps its previous title and artist when the
            // new values are null.
            if (title != null) {
                val titleView = musicPanel.titleView
                titleView.text = title
                titleView.isSelected = true
            }
            if (artist != null) {
                val artistView = musicPanel.artistView
                artistView.text = artist
                artistView.isSelected = true
            }

            val progressSlider = musicPanel.progressSlider
            // Both values are in the units MediaMetadata and PlaybackState use (milliseconds); for
            // example, duration 240000 and position 60000 put the thumb a quarter of the way
            // along.
            progressSlider.setMaxProgress(duration)
            progressSlider.setCurrentProgress(position)
            val volumeSlider = musicPanel.volumeSlider
            // The volume slider uses the session's own volume range, such as 0–15, not the system
            // stream range.
            volumeSlider.setMaxProgress(deviceMax.toLong())
            volumeSlider.setCurrentProgress(deviceCurrent.toLong())
        }

        // This is assigned even when the controller is null, which clears the view's reference.
        view.mediaController = controller

        val currentView = controlCenter!!.controlCenterView
        val pkg: String = mediaController?.packageName ?: ""
        val actionCallback = PanelActionCallback(currentView)
        val clickPanel = currentView.musicPanel
        // With no controller the package is "", so no click listeners are set, and any listeners
        // set earlier stay in place.
        if (pkg.isNotEmpty()) {
            clickPanel.artworkView.setOnClickListener(MediaClickListener(actionCallback, this, pkg, 0))
            clickPanel.appIconView.setOnClickListener(MediaClickListener(actionCallback, this, pkg, 1))
        }
    }

    fun updatePlaybackState(state: PlaybackState?) {
        try {
            if (isControlCenterEnabled() && enabled) {
                val controller = mediaController
                // The current volume comes from playbackInfo, so the update is skipped when either
                // the playback info or the state is missing.
                if (controller != null && controller.playbackInfo != null && state != null) {
                    controlCenter!!.controlCenterView.updatePlaybackState(
                        state,
                        mediaController!!.playbackInfo!!.currentVolume
                    )
                }
            }
        } catch (e: Exception) {
            if (isControlCenterEnabled() && enabled && mediaController != null && state != null) {
                controlCenter!!.controlCenterView.updatePlaybackState(state, 0)
            }
        }
    }

    fun setActiveSessions(sessions: List<MediaController>?) {
        // Null or empty lists, and calls made while the control center is off, are ignored, and
        // activeSessions keeps its old value.
        val canUpdate = isControlCenterEnabled() && sessions != null && sessions.isNotEmpty()
        if (canUpdate) {
            activeSessions = sessions
            // Removing the pending task before posting it again debounces bursts: for changes at 0
            // ms and 400 ms, activeSessionsTask runs once, at 1400 ms.
            handler!!.removeCallbacks(activeSessionsTask)
            handler!!.postDelayed(activeSessionsTask, 1000L)
        }
    }

    override fun onCreate() {
        super.onCreate()

        enabled = true
        wallpaperLoader = k_2(this, LoaderCallback(this, 8))

        screenReceiver = MultiActionReceiver(this, 4)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_CONFIGURATION_CHANGED)
            addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }

        // API 33 added the export-flag overload; on newer devices the receiver is registered as
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED)
        else registerReceiver(screenReceiver, filter)

        audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        handler = Handler()
        settingsObserver = SettingsObserver(this)
        // notifyForDescendants is true, so a change to any single system setting reaches
        // settingsObserver.
        applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            settingsObserver!!
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        scope.cancel()

        // The sessions listener is removed only when startMediaSessionTracking succeeded, because
        // a failed setup leaves the manager null.
        if (mediaSessionManager != null) {
            mediaSessionManager!!.removeOnActiveSessionsChangedListener(sessionsListener)
            mediaSessionManager = null

            if (mediaController != null) {
                mediaController = null
            }
        }

        // This pairs with the registration in onCreate; the receiver is unregistered exactly once,
        // here.
        unregisterReceiver(screenReceiver)

        // Clearing the flag makes the next onStartCommand rebuild the overlay and restart session
        // tracking.
        SettingsHelper.getPreferences(this).edit()
            .putBoolean("first_init_service", false).apply()
        applicationContext.contentResolver.unregisterContentObserver(settingsObserver!!)

        controlCenter?.let { cc ->
            cc.controlCenterView.removeAllViews()
            val context = cc.context
            // The overlay's receiver and observer are unregistered through the overlay's own
            // context before it is released and hidden.
            context.unregisterReceiver(cc.stateReceiver)
            val observer = cc.contentObserver
            if (observer != null) {
                context.contentResolver.unregisterContentObserver(observer)
            }
            cc.release()
            cc.hide()
            controlCenter = null
        }

        // Any pending status task is cancelled, and the listener installed in onListenerConnected
        // is dropped.
        val statusTask = StatusUpdater.task
        if (statusTask != null) {
            StatusUpdater.handler.removeCallbacks(statusTask)
        }
        StatusUpdater.listener = null
    }

    override fun onListenerConnected() {
        super.onListenerConnected()

        val firstInit = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
            .getBoolean("first_init_service", false)
        // When the first_init_service flag in the "sharedpreferences" file is set, the old overlay
        // is emptied and hidden before a new one replaces it.
        if (firstInit) {
            controlCenter?.apply {
                controlCenterView.removeAllViews()
                hide()
            }
            controlCenter = null
            controlCenter = ControlCenterWindow(this, controlListener, wallpaperLoader)
            startMediaSessionTracking()
        }

        val isEnabled = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
            .getBoolean("ena_control_center", false)
        val canUpdate =
            isEnabled &&
                    PermissionChecker.isGranted(this) &&
                    PermissionUtils.hasPermission(this) &&
                    controlCenter != null

        // Calling hide() and then show() re-presents the overlay, provided the preference and both
        // permission checks pass.
        if (canUpdate) {
            controlCenter!!.apply {
                hide()
                show()
            }

            val pendingUpdate = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .getBoolean("pending_update_wallpaper", false)

            if (pendingUpdate) {
                // commit() clears the flag synchronously before the wallpaper update, so a pending
                // update is applied only once.
                SettingsHelper.getPreferences(this)
                    .edit()
                    .putBoolean("pending_update_wallpaper", false)
                    .commit()

                controlCenter!!.updateWallpaper()
            }
        }

        // A new ControlListener instance is installed here, not the controlListener field.
        StatusUpdater.listener = ControlListener(this)
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()

        // The overlay reference is kept here, unlike in onDestroy; only its window and views are
        // torn down.
        controlCenter?.apply {
            hide()
            release()
            // isAttached is cleared before removeView, and failures are ignored, so a view that is
            // already detached does not abort the teardown.
            if (isAttached) {
                isAttached = false
                try { windowManager.removeView(overlayView) } catch (ignore: Exception) { }
            }
            controlCenterView.removeAllViews()
        }
        SettingsHelper.getPreferences(this).edit().putBoolean("first_init_service", false).apply()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an intent there is no command to read, so no state changes.
        if (intent == null) return super.onStartCommand(null, flags, startId)

        val firstInit = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
            .getBoolean("first_init_service", false)
        // Only the first command after the flag was cleared rebuilds the overlay and starts
        // session tracking; later commands reuse it.
        if (!firstInit) {
            SettingsHelper.getPreferences(this).edit()
                .putBoolean("first_init_service", true).apply()
            controlCenter?.apply {
                controlCenterView.removeAllViews()
                hide()
            }
            controlCenter = null
            controlCenter = ControlCenterWindow(this, controlListener, wallpaperLoader)
            startMediaSessionTracking()
        }

        // -1 is the value when the extra is missing, and it matches no branch, so the command does
        // nothing beyond the first-init step.
        when (intent.getIntExtra("data_id_notification", -1)) {
            11 -> {
                val canUpdate =
                    getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                        .getBoolean("ena_control_center", false) &&
                            PermissionChecker.isGranted(this) &&
                            PermissionUtils.hasPermission(this)
                // If the preference or either permission is missing, the overlay is hidden;
                // otherwise it is re-shown and any pending wallpaper update is consumed.
                if (!canUpdate) controlCenter?.hide()
                else if (controlCenter != null) {
                    controlCenter!!.hide()
                    controlCenter!!.show()
                    val pendingUpdate = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                        .getBoolean("pending_update_wallpaper", false)

                    if (pendingUpdate) {
                        SettingsHelper.getPreferences(this)
                            .edit()
                            .putBoolean("pending_update_wallpaper", false)
                            .commit()

                        controlCenter!!.updateWallpaper()
                    }
                }
            }
            14 -> {
                controlCenter?.let {
                    // Settings are refreshed before the layout, so the layout is rebuilt from the
                    // new values.
                    it.controlCenterView.refreshSettings()
                    it.controlCenterView.refreshLayout()
                }
            }
            18 -> controlCenter?.updateHandleLayout()
            // Every sender of 13 reports a night-shift change (switch, colour slider), so it
            // re-applies the tint rather than opening the panel.
            13 -> controlCenter?.updateNightShift()
            16 -> controlCenter?.updateWallpaper()
            19 -> controlCenter?.locked = false
            24 -> controlCenter?.updateWallpaper()

            22 -> controlCenter?.let {
                val handleView = it.handleView
                // The handle's visibility is changed only while it is attached to a window.
                if (handleView != null && handleView.isAttachedToWindow) {
                    handleView.visibility = View.VISIBLE
                }
            }

            21 -> controlCenter?.let {
                val handleView = it.handleView
                if (handleView != null && handleView.isAttachedToWindow) {
                    handleView.visibility = View.GONE
                }
            }

            30 -> {
                controlCenter!!.updateWallpaper()
                controlCenter!!.reload(1, handler)

                // Re-tint every panel with the saved theme color at 60% alpha
                controlCenter?.let { cc ->
                    val view = cc.controlCenterView
                    val prefs = view.context?.let { AppSettings.getThemePreferences(it) }
                    // The saved alpha is replaced: 255 × 0.6 = 153 (0x99), so "#FF336699" becomes
                    // 0x99336699. If the string can't be parsed, nothing is re-tinted.
                    val saved = prefs?.getString("key_theme_color", "#99000000")

                    val currentBgColor = saved?.let { ColorParser.parseOrNull(it) }
                    val alphaValue = 255f * 0.6f
                    val finalBgColor = currentBgColor?.let {
                        ColorUtils.setAlphaComponent(
                            it,
                            alphaValue.toInt()
                        )
                    }

                    if (finalBgColor != null) {
                        val c = finalBgColor

                        view.focusView.setBackgroundTint(c)

                        view.musicWidget.setBackgroundTint(c)

                        // Tiles typed as nullable are skipped when they are absent; the other
                        // panels are tinted unconditionally.
                        view.flashlightTile?.setBackgroundTint(c)

                        view.brightnessView.setBackgroundTint(c)
                        view.volumeView.setBackgroundTint(c)
                        view.rotationLockView.setBackgroundTint(c)
                        view.musicPanel.setBackgroundTint(c)
                        view.connectivityPanel.let { n ->
                            n.wifiButton.applyTint(c)
                            n.bluetoothButton.applyTint(c)
                            n.airplaneButton.applyTint(c)
                            n.cellularButton.applyTint(c)
                            n.airdropButton.applyTint(c)
                            n.hotspotButton.applyTint(c)
                        }
                        view.screenMirrorView.setBackgroundTint(c)

                        view.timerTile?.setBackgroundTint(c)
                        view.calculatorTile?.setBackgroundTint(c)

                        view.screenRecordView.setBackgroundTint(c)

                        view.cameraTile?.setBackgroundTint(c)
                        view.darkModeTile?.setBackgroundTint(c)
                    }
                }
            }

            23 -> controlCenter?.let {
                it.updateWallpaper()
                controlCenter!!.reload(1, handler)
            }

            20 -> startMediaSessionTracking()
            25 -> {
                val mode = AppSettings.getPreferences(this).getInt("anim_mode", 1)
                // The default mode, 1, maps to FADE; values outside 0–2 leave the current style
                // unchanged.
                val style = when (mode) {
                    0 -> AnimationStyle.NONE
                    1 -> AnimationStyle.FADE
                    2 -> AnimationStyle.SLIDE
                    else -> null
                }

                if (style != null) controlCenter?.animationStyle = style
            }

            10 -> controlCenter?.updateHandleLayout()
            33 -> {
                // Any pending status task is removed before a new one is posted, so two copies
                // never run side by side.
                val statusTask = StatusUpdater.task
                if (statusTask != null) {
                    StatusUpdater.handler.removeCallbacks(statusTask)
                }
                val newTask = StatusTask(0)
                StatusUpdater.task = newTask
                StatusUpdater.handler.post(newTask)
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
