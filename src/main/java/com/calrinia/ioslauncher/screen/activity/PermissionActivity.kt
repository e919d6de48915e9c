/*
 * Shows a checklist of the three permissions the control center needs: notification listener
 * access, drawing over other apps, and exemption from battery optimization. It also shows an
 * autostart row, and each row sends the user to the matching system settings screen. Each row's
 * check icon is re-read from the live permission state in onCreate, in onResume, after the battery
 * and overlay settings screens return, and when the overlay app-op changes. The enable button
 * appears only while all three permissions are granted; pressing it shows an interstitial, turns
 * the control center on, starts NotificationService and opens SettingActivity. A content observer
 * on the notification-listener setting and an app-op watcher are registered here and released in
 * onDestroy.
 */
package com.calrinia.ioslauncher.screen.activity

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import adconfig.AdManager
import adconfig.RemoteConfig
import ads.screen.AdFormat
import analytics.Analytics
import app.gesture.SettingObserver
import app.gesture.SettingsListener
import app.tasks.PermissionChecker
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.PermissionUtils
import com.calrinia.ioslauncher.util.SettingsHelper
import placement.AdPlacement

class PermissionActivity : BasesActivity() {

    private lateinit var mViewOverLay: RelativeLayout
    private lateinit var mViewIgnoreBattery: RelativeLayout
    private lateinit var mViewNotification: RelativeLayout
    private lateinit var mEnableControl: AppCompatTextView
    private lateinit var mViewAutoStart: RelativeLayout
    private lateinit var imOverlay: ImageView
    private lateinit var imIgnoreBattery: ImageView
    private lateinit var imNotification: ImageView

    /**
     * Observer of the enabled_notification_listeners setting, set only when hasAccess is false at
     * creation. onDestroy casts it to SettingObserver to unregister it, so anything stored here
     * must be a SettingObserver.
     */
    @JvmField var mNotificationObserver: SettingsListener? = null

    /**
     * App-op watcher added by startOverlay on API levels other than 26. It is kept so a repeat
     * click can stop the previous watcher before adding a new one, and onDestroy stops and clears
     * it.
     */
    private var mOverlayOpListener: AppOpsManager.OnOpChangedListener? = null

    companion object {
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult.
         */
        private const val REQUEST_CODE_BATTERY_OPTIMIZATION = 1234
        private const val REQUEST_OVERLAY_PERMISSION = 1235
        /**
         * Delay in milliseconds between a settings screen returning and the re-read of its
         * permission.
         */
        private const val DELAY_MILLIS = 1000L

        /**
         * Shared by all instances; while it is false, each onCreate registers a watcher on the
         * notification-listener setting.
         */
        @JvmField
        var hasAccess = false

        // Entry points of the Java helpers (PermissionCallback, PermissionRunnable, PermissionClickListener).
        @JvmStatic fun runPutIntentService(activity: PermissionActivity) = activity.putIntentService()
        @JvmStatic fun navigateToMain(activity: PermissionActivity) = activity.goToMain()
        @JvmStatic fun refreshBatteryState(activity: PermissionActivity) = activity.refreshBatteryState()
        @JvmStatic fun refreshOverlayState(activity: PermissionActivity) = activity.refreshOverlayState()
        @JvmStatic fun onOverlayClick(activity: PermissionActivity, view: View) = activity.startOverlay()
        /**
         * The back and enable-control routes show an interstitial first and run the navigation in
         * its callback, as the click listeners set in onCreate and checkButtonDone do.
         */
        @JvmStatic fun onBackClick(activity: PermissionActivity, view: View) = activity.showInter(true) { activity.goToMain() }
        @JvmStatic fun onIgnoreBatteryClick(activity: PermissionActivity, view: View) = activity.startIgnoreBattery()
        @JvmStatic fun onEnableControlClick(activity: PermissionActivity, view: View) = activity.showInter(true) { activity.putIntentService() }
        @JvmStatic fun onAutostartClick(activity: PermissionActivity, view: View) = activity.startAutostart()
        @JvmStatic fun onNotificationClick(activity: PermissionActivity, view: View) = activity.startNotification()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_permission)

        if (!hasAccess) {
            // Registers for changes to the secure setting that lists enabled notification
            // listeners. It then calls onChange(true) once so the observer runs against the
            // current value without waiting for a change.
            val settingObserver = AccessSettingsObserver(this, contentResolver)
            mNotificationObserver = settingObserver
            settingObserver.settingKey = "enabled_notification_listeners"
            val uri = Settings.Secure.getUriFor("enabled_notification_listeners")
            settingObserver.resolver.registerContentObserver(uri, false, settingObserver)
            settingObserver.onChange(true)
        }

        // The views must be bound before the request and check calls below, which read and change
        // them.
        mViewOverLay = findViewById(R.id.permission_overlay)
        mViewIgnoreBattery = findViewById(R.id.permission_ignore_battery)
        mViewNotification = findViewById(R.id.permission_notification)
        mEnableControl = findViewById(R.id.btn_enable_control)
        mViewAutoStart = findViewById(R.id.permission_autostart)

        imOverlay = findViewById(R.id.img_overlay)
        imIgnoreBattery = findViewById(R.id.img_ignore_battery)
        imNotification = findViewById(R.id.img_notification)

        // Paints each row's icon from current state and attaches click handlers to rows still
        // missing their permission. It then shows or hides the enable button.
        listenerPermission()
        requestOverlay()
        requestIgnoreBattery()
        requestNotification()
        requestAutostart()
        checkButtonDone()

        // Keeps the autostart row only if at least one intent from PermissionUtils resolves to an
        // activity. With an empty list the loop does nothing and the row is hidden.
        val intents = PermissionUtils.autostartIntents
        var shouldHideAutoStart = true

        // Kiểm tra xem có Intent autostart nào có thể xử lý được không
        for (intent in intents) {
            if (applicationContext.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                shouldHideAutoStart = false
                break
            }
        }

        // Ẩn mục autostart khi không có Intent nào xử lý được
        if (shouldHideAutoStart) {
            mViewAutoStart.visibility = View.GONE
        }

        findViewById<View>(R.id.btnBack).setOnClickListener {
            Analytics.logEvent(this, "click", "btn_back", getScreen())
            showInter(true) { goToMain() }
        }

        initAds()
    }

    private fun initAds() {
        val disableNative =
            RemoteConfig.getInstance().getBoolean("disable_native_permission")
        // The flag disables the native ad, so the ad shows only while it is off.
        if (!disableNative) {
            val adPlaceholder = findViewById<FrameLayout>(R.id.ad_placeholder)
            showAds(adPlaceholder, AdFormat.NATIVE_LARGE, AdPlacement.PERMISSION, null)
        }
    }

    /**
     * Releases the two system listeners registered by this screen; otherwise the content resolver
     * and AppOpsManager would keep calling into the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val observer = mNotificationObserver
        if (observer != null) {
            val settingObserver = observer as SettingObserver
            settingObserver.resolver.unregisterContentObserver(settingObserver)
        }
        mOverlayOpListener?.let {
            (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it)
        }
        mOverlayOpListener = null
    }

    /**
     * Re-reads permissions on every return to the screen. The notification page, and the overlay
     * page on most API levels, are opened without a result, so this is where their changes are
     * seen.
     */
    override fun onResume() {
        super.onResume()
        listenerPermission()
        checkButtonDone()
        var hasPermission = true

        try {
            val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            // Dùng reflection để gọi phương thức ẩn checkOpNoThrow của AppOpsManager để check quyền AutoLaunch (10008)
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )

            // A failure in the method lookup, the invocation or the cast to Int falls through to
            // the catch below.
            val result = method.invoke(
                appOps,
                10008,
                Process.myUid(),
                packageName
            ) as Int

            // Cho phép auto-launch thì trả về AppOpsManager.MODE_ALLOWED
            hasPermission = result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Không kiểm tra được thì giữ mặc định true
        }

        // Stores the result under permission_start_auto in the sharedpreferences file. apply
        // updates memory at once and writes to disk in the background.
        getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("permission_start_auto", hasPermission)
            .apply()
    }

    /**
     * While all permissions are granted, each call attaches a new listener that replaces the old
     * one. Otherwise the button is hidden and disabled, but its listener is left in place.
     */
    private fun checkButtonDone() {
        if (isGrantedAllPermission()) {
            mEnableControl.visibility = View.VISIBLE
            mEnableControl.isEnabled = true
            mEnableControl.setOnClickListener {
                Analytics.logEvent(this, "click", "btn_enable_control_center", getScreen())
                showInter(true) { putIntentService() }
            }
        } else {
            mEnableControl.visibility = View.GONE
            mEnableControl.isEnabled = false
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the task before SettingActivity starts. This
     * activity is removed as well, so back from SettingActivity does not return here.
     */
    private fun goToMain() {
        val main = Intent(this, SettingActivity::class.java)
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(main)
    }

    /**
     * All three must hold: notification listener enabled, overlay allowed, and battery
     * optimization off for this app. The autostart row plays no part.
     */
    private fun isGrantedAllPermission(): Boolean {
        return PermissionChecker.isNotificationListenerEnabled(this) &&
                PermissionUtils.canDrawOverlays(this) &&
                !PermissionUtils.isBatteryOptimizationEnabled(this)
    }

    private fun isXiaomi(): Boolean {
        return Build.MANUFACTURER == "Xiaomi"
    }

    override val forceLoadInter: Boolean get() = true

    override fun getShowInterConfigKey(): String = "config_inter_screen_permission"

    /**
     * Screen label sent with every analytics click event logged here.
     */
    override fun getScreen(): String = "permission_scr"

    /**
     * Both results are handled alike: the refresh runs on the main looper DELAY_MILLIS later.
     * resultCode is ignored, so the permission itself is re-read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_BATTERY_OPTIMIZATION -> Handler(Looper.getMainLooper()).postDelayed(
                {
                    refreshBatteryState()
                },
                DELAY_MILLIS
            )

            REQUEST_OVERLAY_PERMISSION -> Handler(Looper.getMainLooper()).postDelayed(
                {
                    refreshOverlayState()
                },
                DELAY_MILLIS
            )
        }
    }

    /**
     * System back goes straight to SettingActivity, with no interstitial, unlike the on-screen
     * back button.
     */
    override fun onHandleOnBackPressed() {
        goToMain()
    }

    /**
     * Reads the exemption directly from PowerManager. It re-enables the row, which
     * startIgnoreBattery disabled when it opened the prompt.
     */
    private fun refreshBatteryState() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)

        imIgnoreBattery.setImageResource(if (isIgnoring) R.drawable.ic_check_ads else R.drawable.ic_check_disable)
        mViewIgnoreBattery.setEnabled(true)
    }

    /**
     * Same check as the overlay part of listenerPermission: the icon is disabled once the
     * permission is granted and enabled while it is missing.
     */
    private fun refreshOverlayState() {
        if (PermissionUtils.canDrawOverlays(this)) {
            imOverlay.setImageResource(R.drawable.ic_check_ads)
            imOverlay.setEnabled(false)
        } else {
            imOverlay.setImageResource(R.drawable.ic_check_disable)
            imOverlay.setEnabled(true)
        }
    }

    /**
     * Opens the system prompt for exempting this package only if PowerManager confirms it is not
     * exempt yet. The row is disabled even when no prompt is launched. If startActivityForResult
     * throws, the exception is swallowed before the row is disabled.
     */
    @SuppressLint("BatteryLife")
    private fun startIgnoreBattery() {
        if (PermissionUtils.isBatteryOptimizationEnabled(this)) {
            try {
                val intent = Intent()
                val packName = getPackageName()

                val pm = getSystemService(POWER_SERVICE) as PowerManager?
                if (pm != null && !pm.isIgnoringBatteryOptimizations(packName)) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.setData(Uri.parse("package:$packName"))
                    startActivityForResult(intent, REQUEST_CODE_BATTERY_OPTIMIZATION)
                }
                mViewIgnoreBattery.setEnabled(false)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * On API 26 exactly, opens the overlay settings page for a result, which is handled in
     * onActivityResult. On every other level it watches the SYSTEM_ALERT_WINDOW app-op and opens
     * the page without a result. In both branches GuidelineActivity with init_param 1 is launched
     * right after the settings page.
     */
    private fun startOverlay() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${packageName}")
                )
                if (intent.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION)
                }

                val mGuidelineDisplayOverlay = Intent(this, GuidelineActivity::class.java)
                mGuidelineDisplayOverlay.putExtra("init_param", 1)
                startActivity(mGuidelineDisplayOverlay)
            } catch (e: Exception) {
                Analytics.logError(this)
            }
        } else {
            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            // Stops any watcher left from an earlier click, so repeated taps do not stack
            // listeners.
            mOverlayOpListener?.let { appOpsManager.stopWatchingMode(it) }
            appOpsManager.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                "com.calrinia.ioslauncher",
                object : AppOpsManager.OnOpChangedListener {
                    // The callback may arrive off the main thread, so view work is posted with
                    // runOnUiThread. Here op and packageName are the callback's parameters, not
                    // the activity's.
                    override fun onOpChanged(op: String, packageName: String) {
                        runOnUiThread {
                            checkButtonDone()
                            // Checks the mode for this app's uid and refreshes the icon only on a
                            // grant. A revoke leaves the icon unchanged until the next onResume.
                            val granted = appOpsManager.checkOpNoThrow(
                                op,
                                applicationInfo.uid,
                                packageName
                            ) == AppOpsManager.MODE_ALLOWED
                            if (granted) {
                                refreshOverlayState()
                            }
                        }
                    }
                }.also { mOverlayOpListener = it })
            try {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${packageName}")
                )
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }

                val mGuidelineDisplayOverlay = Intent(this, GuidelineActivity::class.java)
                mGuidelineDisplayOverlay.putExtra("init_param", 1)
                startActivity(mGuidelineDisplayOverlay)
            } catch (e: Exception) {
                Analytics.logError(this)
            }
        }
    }

    /**
     * Only a row whose permission is missing at call time gets a click handler. A row granted at
     * creation stays without one, even if the permission is later revoked.
     */
    private fun requestOverlay() {
        if (!PermissionUtils.canDrawOverlays(this)) {
            mViewOverLay.setOnClickListener {
                startOverlay()
                Analytics.logEvent(this, "click", "btn_display_over_app", getScreen())
            }
        }
    }

    private fun requestIgnoreBattery() {
        if (PermissionUtils.isBatteryOptimizationEnabled(this)) {
            mViewIgnoreBattery.setOnClickListener {
                Analytics.logEvent(this, "click", "btn_battery_optimization", getScreen())
                startIgnoreBattery()
            }
        }
    }

    private fun requestNotification() {
        if (!PermissionChecker.isNotificationListenerEnabled(this)) {
            mViewNotification.setOnClickListener {
                Analytics.logEvent(this, "click", "btn_notification_access", getScreen())
                startNotification()
            }
        }
    }

    /**
     * Opens the notification listener settings list and passes NotificationService's component,
     * flattened as package/class, in the :settings:fragment_args_key extra. If no activity handles
     * the action, the exception is swallowed.
     */
    private fun startNotification() {
        try {
            val cn = ComponentName(this, NotificationService::class.java)
            startActivity(
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .putExtra(":settings:fragment_args_key", cn.flattenToString())
            )
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Unlike the other rows, the autostart click is attached with no permission check.
     */
    private fun requestAutostart() {
        mViewAutoStart.setOnClickListener {
            Analytics.logEvent(this, "click", "btn_auto_start", getScreen())
            startAutostart()
        }
    }

    /**
     * Tries the intents in list order and launches the first one that resolves, sending an
     * interstitial request before each attempt. An exception from one intent shows a toast and
     * moves on to the next, so several toasts can appear.
     */
    private fun startAutostart() {
        val intents = PermissionUtils.autostartIntents
        for (intent in intents) {
            try {
                AdManager.getInstance().getInterstitialManager().requestInter(null)
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent)
                    break
                }
            } catch (e: Exception) {
                Toast.makeText(this, "Cannot open screen", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Saves the enabled flag first, then starts SettingActivity. It then sends NotificationService
     * the extra data_id_notification 11 and finishes this screen.
     */
    private fun putIntentService() {
        SettingsHelper.setControlCenterEnabled(this, true)
        goToMain()

        val intent = Intent(this, NotificationService::class.java)
        intent.putExtra("data_id_notification", 11)
        startService(intent)

        finish()
    }

    /**
     * A check icon in the disabled state marks a granted permission. The battery row counts as
     * granted when optimization is off, the inverse test of the other two.
     */
    private fun listenerPermission() {
        if (PermissionUtils.canDrawOverlays(this)) {
            imOverlay.setImageResource(R.drawable.ic_check_ads)
            imOverlay.setEnabled(false)
        } else {
            imOverlay.setImageResource(R.drawable.ic_check_disable)
            imOverlay.setEnabled(true)
        }
        if (PermissionChecker.isNotificationListenerEnabled(this)) {
            imNotification.setImageResource(R.drawable.ic_check_ads)
            imNotification.setEnabled(false)
        } else {
            imNotification.setImageResource(R.drawable.ic_check_disable)
            imNotification.setEnabled(true)
        }
        if (!PermissionUtils.isBatteryOptimizationEnabled(this)) {
            imIgnoreBattery.setImageResource(R.drawable.ic_check_ads)
            imIgnoreBattery.setEnabled(false)
        } else {
            imIgnoreBattery.setImageResource(R.drawable.ic_check_disable)
            imIgnoreBattery.setEnabled(true)
        }
    }
}
