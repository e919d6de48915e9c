/*
 * Dispatches broadcasts to one of several unrelated handlers, picked by the kind code fixed at
 * construction and applied to a loosely typed target that each case casts to the type it expects.
 * If kind and target don't match, the mismatch surfaces as a ClassCastException on the first
 * delivered broadcast, not at construction. Most cases branch on the intent action and update
 * views, flags or pending tasks on the target. Any kind outside the named constants falls to a
 * connectivity case that enqueues a FirebaseMessaging task and then unregisters itself.
 * registerConnectivity is what attaches that case to CONNECTIVITY_CHANGE broadcasts.
 */
package app.receiver

import app.broadcast.ReceiverRegistry
import app.broadcast.UserPresence
import app.constraint.BatteryTags
import app.constraint.PowerTags
import app.constraint.PowerTarget
import app.constraint.StorageTags
import app.gesture.ControlCenterOverlay
import app.measurement.MeasurementFlags
import app.measurement.MeasurementLogger
import app.measurement.MeasurementReceiver
import app.notification.ServiceLaunchCoroutine
import com.google.android.gms.common.internal.t_2
import app.work.Logger
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.PermissionUtils
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.android.gms.internal.measurement.zzrl
import com.google.firebase.crashlytics.internal.common.j_2
import com.google.firebase.messaging.FirebaseMessaging
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.media.session.PlaybackState
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.util.Log
import android.view.View
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * target is a var because the connectivity case sets it to null after unregistering. kind never
 * changes, so each instance keeps one behavior for its whole lifetime.
 */
class MultiActionReceiver(var target: Any?, val kind: Int) : BroadcastReceiver() {

    // the third argument is ignored
    constructor(target: Any?, kind: Int, n: Int) : this(target, kind)
    /**
     * This is the only constructor that chooses the kind itself. The others take a raw Int, and
     * any value that is not one of the private constants below lands in the final else branch of
     * onReceive.
     */
    constructor(target: UserPresence) : this(target, KIND_USER_PRESENT)

    companion object {
        // Values 0 to 9 select the named branches of onReceive. Any other value, for example 10 or
        // -1, selects the connectivity branch.
        private const val KIND_CALLBACK = 0
        private const val KIND_BATTERY_STATE = 1
        private const val KIND_FAILING = 2
        private const val KIND_WIFI_BT_AIRPLANE = 3
        private const val KIND_NOTIFICATION_SERVICE = 4
        private const val KIND_FINISH_ACTIVITY = 5
        private const val KIND_CUSTOM_TAB_REDIRECT = 6
        private const val KIND_FORWARD_ALL = 7
        private const val KIND_USER_PRESENT = 8
        private const val KIND_MEASUREMENT = 9
    }

    /**
     * No branch checks the target's type before casting, so a target of the wrong type throws as
     * soon as that branch runs.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            KIND_CALLBACK -> {
                // The intent is not read here, so every broadcast this receiver gets triggers
                // onEventReceived.
                val receiver = target as ReceiverEventBase
                receiver.onEventReceived()
            }

            KIND_BATTERY_STATE -> {
                val b = target as PowerTarget
                // mode picks which pair of actions counts: 0 for charging, 1 for battery level,
                // and any other value for storage. Example: with mode 2, ACTION_DEVICE_STORAGE_LOW
                // calls update(false), while ACTION_BATTERY_LOW is logged and changes nothing.
                when (b.mode) {
                    0 -> {
                        // A null action returns before logging. An action outside the pair is
                        // logged but leaves the target unchanged.
                        val action = intent.action ?: return
                        Logger.instance().log(PowerTags.TAG, "Received $action")
                        when (action) {
                            Intent.ACTION_POWER_CONNECTED,
                            "android.os.action.CHARGING" -> b.update(true)

                            Intent.ACTION_POWER_DISCONNECTED,
                            "android.os.action.DISCHARGING" -> b.update(false)
                        }
                    }

                    1 -> {
                        val action2 = intent.action ?: return
                        Logger.instance().log(BatteryTags.TAG, "Received $action2")
                        when (action2) {
                            Intent.ACTION_BATTERY_OKAY -> b.update(true)
                            Intent.ACTION_BATTERY_LOW -> b.update(false)
                        }
                    }

                    else -> {
                        val action3 = intent.action ?: return
                        Logger.instance().log(StorageTags.TAG, "Received $action3")
                        when (action3) {
                            Intent.ACTION_DEVICE_STORAGE_OK -> b.update(true)
                            Intent.ACTION_DEVICE_STORAGE_LOW -> b.update(false)
                        }
                    }
                }
            }

            KIND_FAILING -> {
                requireNotNull(target)
                throw NullPointerException()
            }

            // Actions other than the four handled below are ignored.
            KIND_WIFI_BT_AIRPLANE -> when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    val cc = target as ControlCenterOverlay
                    cc.controlCenterView.updateWifi(cc.wifiManager)
                }

                Intent.ACTION_AIRPLANE_MODE_CHANGED -> {
                    val view = (target as ControlCenterOverlay).controlCenterView
                    // Airplane state is read from the system, not from the intent, and the same
                    // value goes to both the connect view and the network view.
                    val isOn = PermissionUtils.isAirplaneModeOn(context)
                    val connect = view.mViewConnect
                    connect.setButtonState(connect.airplaneButton, isOn, Color.parseColor("#FF9500"))
                    val network = view.mViewNetwork
                    val color = Color.parseColor("#FF9500")
                    network.airplaneToggle.setActive(color, isOn)
                }

                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val cc2 = target as ControlCenterOverlay
                    cc2.controlCenterView.updateBluetooth(cc2.bluetoothAdapter)
                }

                "android.net.wifi.WIFI_AP_STATE_CHANGED" -> {
                    // A missing extra defaults to 0, which gives false. Only values whose last
                    // digit is 3 give true: 13 % 10 = 3 is enabled, while 11 % 10 = 1 is not.
                    val enabled = intent.getIntExtra("wifi_state", 0) % 10 == 3
                    val view = (target as ControlCenterOverlay).controlCenterView
                    val network = view.mViewNetwork
                    val color = Color.parseColor("#34C759")
                    network.hotspotToggle.setActive(color, enabled)
                    // The expanded panel button gets the same state and color as the network
                    // toggle, so both hotspot controls show the same thing.
                    val expanded = view.mViewConnect.expandedPanel
                    expanded.updateButton(expanded.hotspotButton, enabled, Color.parseColor("#34C759"))
                }
            }

            KIND_NOTIFICATION_SERVICE -> {
                // A null action returns here. Any non-null action not matched below goes to the
                // else branch.
                val action = intent.action ?: return
                when (action) {
                    Intent.ACTION_CONFIGURATION_CHANGED -> {
                        val svc = target as NotificationService
                        if (svc.controlCenter != null) {
                            // Removing before posting leaves at most one pending mediaUpdateTask.
                            // A burst of configuration changes therefore runs it once, 200 ms
                            // after the last change.
                            svc.handler!!.removeCallbacks(svc.mediaUpdateTask)
                            svc.handler!!.postDelayed(svc.mediaUpdateTask, 200L)
                        }
                    }

                    PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // Saver state is read from PowerManager when the broadcast arrives.
                        val isSaving = pm.isPowerSaveMode
                        val svc2 = target as NotificationService
                        val cc2 = svc2.controlCenter
                        if (cc2 != null) {
                            val sevenView = cc2.controlCenterView.mViewCustomSeven
                            if (sevenView != null) {
                                val transition = sevenView.transition
                                val icon = sevenView.icon
                                // Turning saver on swaps the icon and plays the 300 ms transition
                                // forward; turning it off plays the same transition in reverse.
                                if (isSaving) {
                                    icon.setImageResource(2131230952)
                                    transition.startTransition(300)
                                } else {
                                    icon.setImageResource(2131230951)
                                    transition.reverseTransition(300)
                                }
                            }
                            // setBatterySaveMode runs even when mViewCustomSeven is null, as long
                            // as controlCenter is set.
                            svc2.controlCenter!!.controlCenterView.setBatterySaveMode(isSaving)
                        }
                    }

                    "android.location.PROVIDERS_CHANGED" -> {
                        val lm = (target as NotificationService).getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        val cc3 = (target as NotificationService).controlCenter
                        if (cc3 != null) {
                            // When GPS is off the indicator is set to GONE, so it also gives up
                            // its layout space.
                            cc3.controlCenterView.mViewBattery.gpsIndicator.visibility = if (gpsEnabled) View.VISIBLE else View.GONE
                        }
                    }

                    Intent.ACTION_POWER_CONNECTED -> {
                        val cc4 = (target as NotificationService).controlCenter
                        if (cc4 != null) {
                            // If controlCenter or the indicator is null, the charging flag is
                            // skipped without error. Otherwise invalidate makes the indicator
                            // redraw with the new flag.
                            val indicator = cc4.controlCenterView.mViewBattery.indicator
                            if (indicator != null) {
                                indicator.charging = true
                                indicator.invalidate()
                            }
                        }
                    }

                    Intent.ACTION_POWER_DISCONNECTED -> {
                        val cc5 = (target as NotificationService).controlCenter
                        if (cc5 != null) {
                            val indicator = cc5.controlCenterView.mViewBattery.indicator
                            if (indicator != null) {
                                indicator.charging = false
                                indicator.invalidate()
                            }
                        }
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        val svc3 = target as NotificationService
                        // enabled is cleared even when the control center is off. Only the
                        // ACTION_SCREEN_ON branch sets it back.
                        svc3.enabled = false
                        if (svc3.isControlCenterEnabled()) {
                            svc3.controlCenter!!.gestureHandler.onScreenOff()
                        }
                    }

                    Intent.ACTION_SCREEN_ON -> {
                        val svc4 = target as NotificationService
                        svc4.enabled = true
                        // Without notification access, nothing runs beyond setting enabled,
                        // including the night shift update and the music view reset.
                        if (PermissionUtils.hasNotificationAccess(svc4)) {
                            if (svc4.mediaController != null && svc4.mediaController!!.playbackState != null) {
                                // playbackTask is reposted only while media is playing. Removing
                                // it before posting keeps a single copy in the queue.
                                if (svc4.mediaController!!.playbackState!!.state == PlaybackState.STATE_PLAYING) {
                                    svc4.handler!!.removeCallbacks(svc4.playbackTask)
                                    svc4.handler!!.post(svc4.playbackTask)
                                    // The volume and media setup is launched once below, for any
                                    // playback state; launching it here too ran it twice while playing.
                                }
                                if (svc4.mediaController != null && svc4.mediaController!!.metadata != null) {
                                    val ns5 = target as NotificationService
                                    ns5.updateMetadata(ns5.mediaController!!.metadata)
                                }
                                // updatePlaybackState runs for any non-null state. The
                                // ServiceLaunchCoroutine is passed to t_2.u with the service's
                                // scope only when controlCenter is also set.
                                if (svc4.mediaController != null && svc4.mediaController!!.playbackState != null) {
                                    val ns6 = target as NotificationService
                                    ns6.updatePlaybackState(ns6.mediaController!!.playbackState)
                                    val ns7 = target as NotificationService
                                    val state7 = ns7.mediaController!!.playbackState
                                    val cc7 = ns7.controlCenter
                                    if (cc7 != null && state7 != null) {
                                        t_2.u(ns7.scope, null, null, ServiceLaunchCoroutine(ns7, null), 3)
                                    }
                                }
                            }
                            // This runs whether or not a media controller exists. When there is
                            // none, the music view is reset after night shift is updated.
                            val cc8 = svc4.controlCenter
                            if (cc8 != null) {
                                cc8.updateNightShift()
                                if (svc4.mediaController == null) {
                                    svc4.controlCenter!!.controlCenterView.resetMusicView()
                                }
                            }
                        }
                    }

                    else -> {
                        // Any other action reloads the wallpaper, but only when the control center
                        // is enabled and wallpaper_ct equals 1. A missing key also reads as 1.
                        val svc8 = target as NotificationService
                        if (svc8.isControlCenterEnabled()) {
                            if (context.getSharedPreferences("sharedpreferences", 0).getInt("wallpaper_ct", 1) == 1) {
                                val cc8 = svc8.controlCenter
                                cc8!!.loadWallpaper()
                            }
                        }
                    }
                }
            }

            KIND_FINISH_ACTIVITY -> {
                val activity = target as CustomTabActivity
                // The activity is finished for every broadcast, whatever its action.
                activity.finish()
            }

            KIND_CUSTOM_TAB_REDIRECT -> {
                val activity2 = target as CustomTabMainActivity
                // The new intent targets the same activity class and carries only the URL extra,
                // so no other extras are forwarded. If the incoming intent has no URL, null is
                // stored under the same key.
                val forwardIntent = Intent(activity2, CustomTabMainActivity::class.java)
                forwardIntent.action = CustomTabMainActivity.REFRESH_ACTION
                val extraKey = CustomTabMainActivity.EXTRA_URL
                forwardIntent.putExtra(extraKey, intent.getStringExtra(extraKey))
                forwardIntent.addFlags(603979776)
                activity2.startActivity(forwardIntent)
            }

            KIND_FORWARD_ALL -> {
                val registry = target as ReceiverRegistry
                // Matches are copied into a list before any receiver runs, so the dispatch loop
                // never walks receiverFilters itself. Every matching receiver runs synchronously
                // on this thread, in map iteration order, while the registry lock is held, and
                // each gets the same context and intent.
                synchronized(registry) {
                    val matching = ArrayList<BroadcastReceiver>()
                    for ((receiver, filter) in registry.receiverFilters) {
                        if (filter.hasAction(intent.action)) {
                            matching.add(receiver)
                        }
                    }
                    var i = 0
                    while (i < matching.size) {
                        matching[i].onReceive(context, intent)
                        i++
                    }
                }
            }

            KIND_USER_PRESENT -> {
                when (intent.action) {
                    // Screen off clears presence. Only ACTION_USER_PRESENT, which the platform
                    // sends after unlock, sets it again; screen on alone does not.
                    Intent.ACTION_USER_PRESENT -> (target as UserPresence).userPresent = true
                    Intent.ACTION_SCREEN_OFF -> (target as UserPresence).userPresent = false
                }
            }

            KIND_MEASUREMENT -> {
                // Each rejection path picks a logger and a message, and all three share the single
                // warning at the end. The accepted TRIGGERS_AVAILABLE path returns early, so it
                // never logs a warning.
                val logger: MeasurementLogger
                val msg: String
                if (intent == null) {
                    logger = (target as MeasurementReceiver).logger
                    MeasurementReceiver.checkComponent(logger)
                    msg = "App receiver called with null intent"
                } else {
                    val act = intent.action
                    if (act == null) {
                        logger = (target as MeasurementReceiver).logger
                        MeasurementReceiver.checkComponent(logger)
                        msg = "App receiver called with null action"
                    } else if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE" != act) {
                        logger = (target as MeasurementReceiver).logger
                        MeasurementReceiver.checkComponent(logger)
                        msg = "App receiver called with unknown action"
                    } else {
                        val mr = target as MeasurementReceiver
                        // A runnable is queued only when zzrl.zza() is true and the
                        // TRIGGERS_ENABLED flag is set. Otherwise the action is accepted quietly,
                        // with no warning.
                        if (zzrl.zza() && mr.appConfig.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                            val logger4 = mr.logger
                            MeasurementReceiver.checkComponent(logger4)
                            logger4.verbose.info("App receiver notified triggers are available")
                            val queue = mr.taskQueue
                            MeasurementReceiver.checkComponent(queue)
                            queue.enqueue(TapRunnable(mr, 29))
                        }
                        return
                    }
                }
                logger.warn.info(msg)
            }

            else -> {
                // Every kind outside 0 to 9 lands here. The nullable cast lets a receiver whose
                // target is already null ignore any later broadcasts.
                val ct = target as j_2?
                if (ct != null && ct.b()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    (ct.u as FirebaseMessaging).enqueueTaskWithDelaySeconds(ct, 0L)
                    // Unregistering and then clearing target make this a one-shot. A broadcast
                    // that is already in flight finds target null and does nothing.
                    ct.a().unregisterReceiver(this)
                    target = null
                }
            }
        }
    }

    /**
     * For broadcasts to reach the unregistering branch, kind must be outside 0 to 9. target must
     * still be a non-null j_2 when this runs, so call it before that branch sets target to null.
     * The receiver is registered on the result of a(), and the connectivity branch unregisters it
     * from the same call.
     */
    fun registerConnectivity() {
        val logLevel = 3
        if (Log.isLoggable("FirebaseMessaging", logLevel)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as j_2).a().registerReceiver(this, filter)
    }
}
