/*
 * Shows and hides four overlay windows through the WindowManager: an edge handle, a full-screen
 * control-center panel, a first-use tooltip layer and a night-shift tint. The constructor sizes
 * all four from saved display and handle sizes, builds and wires their views, and registers a
 * state broadcast receiver and a brightness observer. The attach flags touchViewAttached,
 * panelVisible and nightShiftVisible are checked before each addView and removeView, so repeated
 * show or hide calls do not attach a window twice. Closing the panel goes through launchShortcut,
 * which removes the panel, runs the code held in pendingAction and then resets it to 0. Wallpaper
 * decoding runs on a worker thread. It fills wallpaperBitmap and then signals a Handler.
 */
package app.gesture

import app.action.ActionDispatcher
import analytics.Analytics
import app.callback.NightShiftCallback
import app.controlcenter.music.MediaPlayerView
import app.controlcenter.music.ViewMusic
import app.controlcenter.network.ItemControl
import app.controlcenter.network.NetworkView
import app.controlcenter.panel.ControlCenterView
import app.controlcenter.ui.AdUtils
import app.controlcenter.ui.TooltipAction
import app.controlcenter.ui.TooltipLayout
import app.controlcenter.viewone.ControlResultView
import app.controlcenter.viewone.ScreenTimeoutView
import app.coroutines.job.ImageEffects
import util.LocaleUtils
import app.nightshift.NightShiftView
import app.notification.MusicController
import app.observer.BrightnessObserver
import compat.PermissionChecker
import app.receiver.MultiActionReceiver
import app.system.DeviceActions
import app.wallpaper.WallpaperLoader
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.AirplaneModeUtils
import com.calrinia.ioslauncher.util.AnimationType
import com.calrinia.ioslauncher.util.RecorderLauncher
import com.calrinia.ioslauncher.util.SettingsHelper
import android.animation.ObjectAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance belongs to one NotificationService, which serves as its Context. musicListener is
 * passed to both music views of the panel, and fragmentManager is only stored as the panel's
 * requestManager.
 */
class ControlCenterOverlay(@JvmField val service: NotificationService, musicListener: MusicController, fragmentManager: com.bumptech.glide.k_2?) {
    /**
     * Holds the first entry of getNotificationSize, as stored by the last full run of
     * updateLayoutAnim.
     */
    @JvmField var screenWidth: Int = 0
    /**
     * Holds the code that launchShortcut runs after closing the panel: -1000, 20, 30, 40, 70, 80,
     * 90 or 110. Any other value closes the panel and starts nothing, and every launchShortcut
     * call resets this field to 0.
     */
    @JvmField var pendingAction: Int = 0
    /**
     * Set by showPanel just before the panel is added, and cleared by launchShortcut when the
     * panel is removed.
     */
    @JvmField var panelVisible: Boolean = false
    /**
     * Tracks whether nightShiftView has been handed to addView. updateNightShift and release read
     * it so the tint is added or removed only once.
     */
    @JvmField var nightShiftVisible: Boolean = false
    /**
     * Set to true before addView in showHandle and set back to false if addView throws. A true
     * value alone does not prove the view is on screen, so updateLayoutAnim also checks
     * isAttachedToWindow.
     */
    @JvmField var touchViewAttached: Boolean = false
    /**
     * Written on the wallpaper worker thread by loadBgImage, and only when that call runs in mode
     * 1.
     */
    @JvmField var wallpaperBitmap: Bitmap? = null
    /**
     * Together with packageName, names the activity that the -1000 branch of launchShortcut
     * starts. Both must be non-null when that code runs, or the launch falls into the error toast.
     */
    @JvmField var className: String? = null
    /**
     * The "location_view" preference, with a default of 50, read by updateLayoutAnim and exposed
     * as positionPercent.
     */
    @JvmField var locationView: Int = 0
    @JvmField var packageName: String? = null
    @JvmField var randomAnimation: Boolean = false
    /**
     * Set by showHandle when the first tooltip had already been shown on an earlier start. It lets
     * showPanel open even before "add_tooltip_second" is set.
     */
    @JvmField var launched: Boolean = false
    /**
     * The Locale.toString() of the locale last applied to resources. showPanel compares it with
     * the current choice to decide whether to re-translate the panel labels.
     */
    @JvmField var languageCode: String = ""
    /**
     * showPanel picks its entry animation by this value's ordinal: 0 fades in, 1 slides down from
     * above while fading in, and 2 appears at once. Any other ordinal leaves the alpha and
     * translation as they were.
     */
    @JvmField var animationStyle: AnimationType = AnimationType.FADE

    /**
     * Registered at the end of init for airplane-mode, Wi-Fi, Bluetooth and hotspot state
     * broadcasts.
     */
    @JvmField val stateReceiver: MultiActionReceiver
    /**
     * Registered on the "screen_brightness" system setting URI, without notifications for
     * descendant URIs.
     */
    @JvmField val brightnessObserver: BrightnessObserver
    @JvmField val actionDispatcher: ActionDispatcher
    @JvmField val windowManager: WindowManager
    /**
     * The second entry of getNotificationSize from the last layout pass. updateLayoutAnim compares
     * the fresh value with this one to decide whether the handle's heads-up height must be
     * refreshed.
     */
    @JvmField var displayHeight: Int = 0
    /**
     * The third entry of getNotificationSize, used as the handle colour. A change in it makes
     * updateLayoutAnim recolour the handle and return early.
     */
    @JvmField var handleColor: Int = 0
    /**
     * Selects the screen edge of the handle: 1, 2, 3, or any other value, which takes the default
     * branch in updateLayoutAnim. The first value comes from "orientation_view" with a default of
     * 4.
     */
    @JvmField var orientationView: Int = 0
    @JvmField val controlCenterView: ControlCenterView
    /**
     * The handle view. Its touch listener is set in init, and it is the view that showHandle and
     * hideHandle add and remove.
     */
    @JvmField val touchView: AdUtils
    /**
     * The tooltip layer. removeView detaches it once any of the three tooltip preferences has been
     * set.
     */
    @JvmField val containerLayout: TooltipLayout

    /**
     * touchParams, containerParams, panelParams and nightShiftParams each describe one overlay
     * window. Their types and flags are chosen by API level in init.
     */
    @JvmField val touchParams: WindowManager.LayoutParams
    @JvmField val containerParams: WindowManager.LayoutParams
    @JvmField val panelParams: WindowManager.LayoutParams
    @JvmField val nightShiftParams: WindowManager.LayoutParams

    /**
     * This field and the next two stay null until the middle of init. They are then passed to the
     * panel's initStates.
     */
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField var wifiManager: WifiManager? = null
    @JvmField var audioManager: AudioManager? = null
    @JvmField val nightShiftView: NightShiftView

    // Names the service, its tasks, the receiver and the gesture listener use for this window.
    @JvmField var locked: Boolean = false
    @JvmField var editPosition: Boolean = false
    val context: Context get() = service
    @JvmField val gestureHandler: ActionDispatcher
    val controls: ControlCenterView get() = controlCenterView
    val contentObserver: BrightnessObserver get() = brightnessObserver
    val handleView: View get() = touchView
    val overlayView: View get() = touchView
    val windowView: View get() = touchView
    val layoutParams: WindowManager.LayoutParams get() = touchParams
    val windowHeight: Int get() = touchParams.height
    val positionPercent: Int get() = locationView
    val gestureMode: Int get() = orientationView
    /**
     * Writing this property only changes the flag. It does not add or remove the handle view.
     */
    var isAttached: Boolean
        get() = touchViewAttached
        set(value) { touchViewAttached = value }

    fun show() = showHandle()
    fun hide() = hideHandle()
    fun updateHandleLayout() = updateLayoutAnim()
    /**
     * updateWallpaper and loadWallpaper both start the same background decode in the saved
     * "wallpaper_ct" mode.
     */
    fun updateWallpaper() = parseBackgroundImage()
    fun loadWallpaper() = parseBackgroundImage()
    fun showControlCenter() = showPanel()
    fun applyNightShift() = updateNightShift()

    /** Closes the panel without a pending shortcut. */
    fun hideControlCenter() {
        // With pendingAction cleared, launchShortcut only removes the panel and starts nothing.
        pendingAction = 0
        launchShortcut()
    }

    /** Decodes the wallpaper again in the given mode and reports to the handler's looper. */
    fun reload(mode: Int, handler: Handler?) {
        // Only the looper of the given handler is used, with the main looper as the fallback. The
        // finished message goes to a new Handler whose callback is IconLoadCallback, not to the
        // handler passed in.
        Thread(WallpaperLoader(this, mode, Handler(handler?.looper ?: Looper.getMainLooper(), IconLoadCallback(this, mode)))).start()
    }

    /** Removes the panel, the tooltip layer and the night-shift tint from the screen. */
    fun release() {
        // The panel is closed first, then the tooltip layer is removed if a tooltip preference is
        // set, and finally the tint is removed.
        hideControlCenter()
        removeView()
        if (nightShiftVisible) {
            // The flag is cleared before the removal, so it stays false even when removeView
            // throws.
            nightShiftVisible = false
            try {
                windowManager.removeView(nightShiftView)
            } catch (e: Exception) {
            }
        }
    }

    init {
        // The receiver is created here, but it is only registered once the Bluetooth, Wi-Fi and
        // audio services have been looked up further down.
        stateReceiver = MultiActionReceiver(this, 3)
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // that thread must have a looper. The brightness observer posts its changes to it.
        val handler = Handler()
        brightnessObserver = BrightnessObserver(this, handler, 2)
        service.contentResolver.registerContentObserver(
            Settings.System.getUriFor("screen_brightness"),
            false,
            brightnessObserver
        )
        actionDispatcher = ActionDispatcher(this, 1)
        windowManager = service.getSystemService("window") as WindowManager
        // The real display size and the status-bar height, stored for the windows sized below.
        val realSize = Point()
        windowManager.getDefaultDisplay().getRealSize(realSize)
        // Saves the real display width and height and the status-bar height, under "width_s",
        // "height_s" and "noti_s".
        SettingsHelper.getPrefs(service).edit().putInt("width_s", realSize.x).putInt("height_s", realSize.y)
            .putInt("noti_s", SettingsHelper.getStatusBarHeight(service)).apply()
        val screenSize = SettingsHelper.getScreenSize(service)
        val notificationSize = SettingsHelper.getNotificationSize(service)
        // The entries of notificationSize are used by index: [0] for the handle's length, [1] for
        // the value that gives its thickness, and [2] for its colour.
        displayHeight = notificationSize[1]
        handleColor = notificationSize[2]
        // The starting edge comes from the "sharedpreferences" file. Later layout passes read
        // "orientation_view" through SettingsHelper.getPrefs.
        orientationView = service.getSharedPreferences("sharedpreferences", 0).getInt("orientation_view", 4)
        val currentLocale: Locale = LocaleUtils.getLocale(service)
        // The chosen locale is applied to the process default and to the service's resources
        // before any panel view is built, so the labels inflate in that language. languageCode
        // records it for showPanel.
        Locale.setDefault(currentLocale)
        val resources = service.resources
        val config = resources.configuration
        config.setLocale(currentLocale)
        resources.updateConfiguration(config, resources.displayMetrics)
        languageCode = currentLocale.toString()
        controlCenterView = ControlCenterView(service)
        gestureHandler = controlCenterView.gestureHandler
        // Two separate handlers are built. One serves the panel's clicks, its permission requests
        // and the control view. The other serves the connect and network tiles.
        val panelClickListener = SettingsShortcutHandler(this)
        val connectClickListener = SettingsShortcutHandler(this)
        controlCenterView.clickResult = panelClickListener
        controlCenterView.mPermissionHelper = panelClickListener
        controlCenterView.requestManager = fragmentManager
        controlCenterView.mViewConnect.setConnectClickResult(connectClickListener)
        controlCenterView.mViewNetwork.setConnectClickResult(connectClickListener)
        controlCenterView.mViewMusic.setMusicControlResult(musicListener)
        controlCenterView.mViewMediaPlayer.setMusicControlResult(musicListener)
        // mViewControl may be null, and in that case it gets no click handler.
        val w1: ControlResultView? = controlCenterView.mViewControl
        if (w1 != null) {
            w1.setControlResult(panelClickListener)
        }
        try {
            // At this point the three service fields are still null and any exception is ignored.
            // The same call is repeated after they are looked up below.
            controlCenterView.initStates(bluetoothAdapter, wifiManager, audioManager)
        } catch (e: Exception) {
        }
        // Touches on the handle go to a SwipeTouchListener built around actionDispatcher.
        val t1 = SwipeTouchListener(service, actionDispatcher)
        touchView = AdUtils(service)
        touchView.setColor(handleColor)
        touchView.setOnTouchListener(t1)

        // Build the tooltip overlay shown on first use
        val tooltipContext: NotificationService = service
        val dispatcher: ActionDispatcher? = actionDispatcher
        val tooltipLayout = TooltipLayout(tooltipContext, null, 0, 0)
        // Clears the fresh layout and detaches it from any parent before inflating into it.
        try {
            tooltipLayout.removeAllViews()
            if (tooltipLayout.parent != null) {
                (tooltipLayout.parent as ViewGroup).removeView(tooltipLayout)
            }
        } catch (e: Throwable) {
        }
        // Because attachToRoot is true, inflate returns tooltipLayout itself, so the lookups below
        // search its new children.
        val view = LayoutInflater.from(tooltipContext).inflate(2131558489, tooltipLayout, true)
        tooltipLayout.firstTooltip = view.findViewById<ConstraintLayout>(2131362023)
        tooltipLayout.secondTooltip = view.findViewById<ConstraintLayout>(2131362024)
        tooltipLayout.thirdTooltip = view.findViewById<ConstraintLayout>(2131362025)
        tooltipLayout.updateTooltips(tooltipContext)
        val firstAnimation = view.findViewById<LottieAnimationView>(2131361915)
        // The first and third animations are turned 270 degrees and the second is left upright.
        // All three loop without end.
        firstAnimation.rotation = 270.0f
        firstAnimation.setAnimation(2131886081)
        firstAnimation.setRepeatCount(-1)
        firstAnimation.playAnimation()
        val horizontalArrow = view.findViewById<ImageView>(2131362200)
        val verticalArrow = view.findViewById<ImageView>(2131362201)
        val secondAnimation = view.findViewById<LottieAnimationView>(2131361916)
        secondAnimation.setAnimation(2131886081)
        secondAnimation.setRepeatCount(-1)
        secondAnimation.playAnimation()
        val thirdAnimation = view.findViewById<LottieAnimationView>(2131362277)
        thirdAnimation.rotation = 270.0f
        thirdAnimation.setAnimation(2131886080)
        thirdAnimation.setRepeatCount(-1)
        thirdAnimation.playAnimation()
        // With repeatCount -1 and repeatMode 2, the arrow goes back and forth for as long as the
        // layer exists. The horizontal arrow moves from 100 px to 0 and back, and the vertical
        // arrow from 50 px to -50 px, 500 ms each way.
        val horizontalAnimator = ObjectAnimator.ofFloat(horizontalArrow, "translationX", 100.0f, 0.0f)
        horizontalAnimator.duration = 500L
        horizontalAnimator.repeatCount = -1
        horizontalAnimator.repeatMode = 2
        horizontalAnimator.start()
        val verticalAnimator = ObjectAnimator.ofFloat(verticalArrow, "translationY", 50.0f, -50.0f)
        verticalAnimator.duration = 500L
        verticalAnimator.repeatCount = -1
        verticalAnimator.repeatMode = 2
        verticalAnimator.start()
        // The first tooltip gets the same dispatcher as the handle, so a swipe on it acts like a
        // swipe on the handle. The second and third tooltips use TooltipAction with 0 and 1.
        // updateTooltips runs again after each listener is set.
        if (dispatcher != null) {
            tooltipLayout.firstTooltip.setOnTouchListener(SwipeTouchListener(tooltipContext, dispatcher))
            tooltipLayout.updateTooltips(tooltipContext)
        }
        tooltipLayout.secondTooltip.setOnTouchListener(SwipeTouchListener(tooltipContext, TooltipAction(tooltipLayout, 0)))
        tooltipLayout.updateTooltips(tooltipContext)
        tooltipLayout.thirdTooltip.setOnTouchListener(SwipeTouchListener(tooltipContext, TooltipAction(tooltipLayout, 1)))
        tooltipLayout.updateTooltips(tooltipContext)
        containerLayout = tooltipLayout

        touchParams = WindowManager.LayoutParams()
        containerParams = WindowManager.LayoutParams()
        panelParams = WindowManager.LayoutParams()
        nightShiftParams = WindowManager.LayoutParams()
        val sdkInt = Build.VERSION.SDK_INT
        val overlayFlags: Int
        // From API 26 the handle gets its own flags, while the panel and tooltip layer share
        // overlayFlags. Below API 26 all three share one value. The tint always uses its own fixed
        // flags.
        if (sdkInt >= 26) {
            touchParams.type = 2038
            panelParams.type = 2038
            containerParams.type = 2038
            nightShiftParams.type = 2038
            touchParams.flags = 808
            overlayFlags = 1824
        } else {
            touchParams.type = 2002
            panelParams.type = 2002
            containerParams.type = 2002
            nightShiftParams.type = 2002
            overlayFlags = 71304992
            touchParams.flags = 71304992
        }
        panelParams.flags = overlayFlags
        containerParams.flags = overlayFlags
        nightShiftParams.flags = 792
        nightShiftParams.format = -3
        nightShiftParams.x = 0
        nightShiftParams.y = 0
        // The tint, the tooltip layer and the panel each span the size from getScreenSize,
        // anchored at the same gravity.
        nightShiftParams.width = screenSize[0]
        nightShiftParams.height = screenSize[1]
        nightShiftParams.gravity = 8388659
        touchParams.format = -3
        touchParams.gravity = 8388661
        touchParams.width = notificationSize[0]
        // This is an interim size: twice the second entry, so 40 gives 80. The updateLayoutAnim
        // call below replaces it with the size for the saved edge.
        touchParams.height = notificationSize[1] * 2
        containerParams.width = screenSize[0]
        containerParams.height = screenSize[1]
        containerParams.gravity = 8388659
        containerParams.format = -3
        panelParams.width = screenSize[0]
        panelParams.height = screenSize[1]
        panelParams.gravity = 8388659
        panelParams.format = -3
        // handleColor was just set from the same data, so this call normally runs the full layout
        // pass. touchViewAttached is still false, so it only writes touchParams.
        updateLayoutAnim()
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE")
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        val context: Context = service
        val bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager?
        bluetoothAdapter = if (sdkInt >= 31) bluetoothManager!!.adapter else BluetoothAdapter.getDefaultAdapter()
        wifiManager =
            context.applicationContext.getSystemService("wifi") as WifiManager?
        audioManager = context.getSystemService("audio") as AudioManager?
        service.registerReceiver(stateReceiver, intentFilter)
        controlCenterView.initStates(bluetoothAdapter, wifiManager, audioManager)
        val h = NightShiftView(service)
        // The tint colour is read from "color_night_shift", with a fixed default colour.
        h.setBackgroundColor(
            SettingsHelper.getPrefs(h.context).getInt("color_night_shift", Color.parseColor("#40ffd925"))
        )
        nightShiftView = h
        nightShiftView.setNightShiftResult(NightShiftCallback(this, 4))
        // Adds the tint right away if night shift is on or scheduled for now.
        updateNightShift()
        // A result of 0 means the permission is granted. Without it, no wallpaper is decoded at
        // startup.
        if (PermissionChecker.checkSelfPermission(
                this.service,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0
        ) {
            parseBackgroundImage()
        }
        controlCenterView.setSystemUiVisibility(4871)
    }

    /**
     * Loads the wallpaper bitmap on a background thread.
     */
    fun parseBackgroundImage() {
        // The mode comes from "wallpaper_ct", with a default of 1. Only mode 1 decodes anything in
        // loadBgImage.
        val state: Int = SettingsHelper.getPrefs(service)
            .getInt("wallpaper_ct", 1)
        // The no-argument Handler uses the caller's looper, so this method must be called on a
        // thread that has one. IconLoadCallback receives the finished message there.
        Thread(WallpaperLoader(this, state, Handler(IconLoadCallback(this, state)))).start()
    }

    /**
     * Decodes the wallpaper bitmap, blurred if enabled, and then notifies the handler.
     */
    fun loadBgImage(i1: Int, handler: Handler) {
        val prefs = SettingsHelper.getPrefs(service)
        val blurEnabled: Boolean = prefs.getBoolean("ena_blur", true)
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // The sample size of 4 applies only to the unblurred bundled drawable. Every other decode
        // reads at full size.
        options.inSampleSize = 4
        if (i1 == 1) {
            val path: String = if (SettingsHelper.getPrefs(
                    service
                )
                    .getInt("state_wall", 3) == 4
            ) {
                SettingsHelper.getWallpaperGallery(
                    service
                )
            } else if (SettingsHelper.getPrefs(
                    service
                )
                    .getInt("state_wall", 3) == 3
            ) {
                SettingsHelper.getWallpaperApi(
                    service
                )
            } else {
                ""
            }
            var bitmap: Bitmap? = null
            if (path.isEmpty()) {
                if (!blurEnabled) {
                    // Decode a plain bitmap when no path is provided
                    bitmap = BitmapFactory.decodeResource(service.resources, R.drawable.bg_app, options)
                } else {
                    val options1: Bitmap = BitmapFactory.decodeResource(service.resources, R.drawable.bg_app)
                    bitmap = ImageEffects.applyBlur(service, options1)
                }
            } else if (blurEnabled) {
                // With blur on, the gallery path has no fallback. An API-path decode that throws
                // falls back to the blurred bundled drawable.
                if (SettingsHelper.getPrefs(service)
                        .getInt("state_wall", 3) == 4
                ) {
                    val options1: Bitmap = BitmapFactory.decodeFile(path)
                    bitmap = ImageEffects.applyBlur(service, options1)
                } else {
                    try {
                        bitmap = ImageEffects.applyBlur(service, BitmapFactory.decodeFile(path))
                    } catch (e: Exception) {
                        val options1: Bitmap = BitmapFactory.decodeResource(service.resources, R.drawable.bg_app)
                        bitmap = ImageEffects.applyBlur(service, options1)
                    }
                }
            } else {
                if (SettingsHelper.getPrefs(service)
                        .getInt("state_wall", 3) == 4
                ) {
                    bitmap = BitmapFactory.decodeFile(path)
                } else {
                    try {
                        // The elvis throw turns a null decode into an exception, so the catch
                        // branch loads the bundled drawable instead.
                        bitmap = BitmapFactory.decodeFile(path) ?: throw IllegalStateException()
                    } catch (e: Exception) {
                        val options1: Bitmap = BitmapFactory.decodeResource(service.resources, R.drawable.bg_app)
                        bitmap = ImageEffects.applyBlur(service, options1)
                    }
                }
            }
            // The field is written from this worker thread, before the message is sent.
            this.wallpaperBitmap = bitmap
        }
        // Message 1 is sent in every mode, so the handler is always told the call finished.
        handler.sendEmptyMessage(1)
    }

    /**
     * Places the handle on the saved screen edge and pushes the new layout to the window when the
     * handle is attached.
     */
    fun updateLayoutAnim() {
        val context: Context = service
        val sizeArray: IntArray = SettingsHelper.getNotificationSize(context)
        val newColor: Int = sizeArray[2]
        // When the colour has changed, the handle is recoloured and the method returns, leaving
        // the geometry unchanged on that call.
        if (handleColor != newColor) {
            handleColor = newColor
            touchView.setColor(newColor)
            return
        }
        val display = Point()
        windowManager.getDefaultDisplay().getRealSize(display)
        locationView = context.getSharedPreferences("sharedpreferences", 0).getInt("location_view", 50)
        val orientation: Int = SettingsHelper.getPrefs(context)
            .getInt("orientation_view", 4)
        // True when either the thickness value or the edge differs from the stored one. In that
        // case the heads-up height is refreshed after the relayout.
        val notificationHeight: Boolean =
            !(displayHeight == sizeArray[1] && orientation == orientationView)
        orientationView = orientation
        displayHeight = sizeArray[1]
        screenWidth = sizeArray[0]
        touchView.setPosition(orientation)
        val headsUp: Int = orientationView
        // Edges 1 and 2 get horizontal strips: width [0], height [1]*2+5. Edge 1 sits at the top,
        // below the status bar, and edge 2 at the bottom with y 0. Edge 3 and the default get
        // vertical strips: width [1]*2+5, height [0], with y from getVerticalPosition. These two
        // differ only in gravity. For example, [0]=300 and [1]=20 give a 300 by 45 strip.
        if (headsUp == 1) {
            touchParams.gravity = 8388661
            touchParams.width = sizeArray[0]
            touchParams.height = sizeArray[1] * 2 + 5
            touchParams.y = SettingsHelper.getStatusBarHeight(context)
        } else if (headsUp == 3) {
            touchParams.gravity = 8388659
            touchParams.width = sizeArray[1] * 2 + 5
            touchParams.height = sizeArray[0]
            touchParams.y = SettingsHelper.getVerticalPosition(context)
        } else if (headsUp == 2) {
            touchParams.gravity = 8388693
            touchParams.width = sizeArray[0]
            touchParams.height = sizeArray[1] * 2 + 5
            touchParams.y = 0
        } else {
            touchParams.gravity = 8388661
            touchParams.width = sizeArray[1] * 2 + 5
            touchParams.height = sizeArray[0]
            touchParams.y = SettingsHelper.getVerticalPosition(context)
        }
        // The window is only updated while the handle is attached. Otherwise the new params take
        // effect at the next addView in showHandle.
        if (touchViewAttached && touchView.isAttachedToWindow()) {
            try {
                windowManager.updateViewLayout(touchView, touchParams)
                if (notificationHeight) {
                    val notificationHeightValue: IntArray =
                        SettingsHelper.getNotificationSize(touchView.getContext())
                    touchView.headsUpNotificationHeight = notificationHeightValue[1]
                    touchView.invalidate()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun removeView() {
        val prefs = SettingsHelper.getPrefs(
            service
        )
        // Until one of the three tooltip preferences has been set, this method does nothing.
        if (prefs.getBoolean("add_tooltip_first", false) || prefs.getBoolean(
                "add_tooltip_second",
                false
            ) || prefs.getBoolean("add_tooltip_three", false)
        ) {
            if (containerLayout.isAttachedToWindow()) {
                try {
                    windowManager.removeView(containerLayout)
                } catch (exception: Exception) {
                }
            }
        }
    }

    fun updateNightShift() {
        // The tint is shown when night shift is turned on by hand or the schedule covers the
        // current time.
        if (SettingsHelper.isNightShift(service) || SettingsHelper.isScheduledNow(service)) {
            // addView runs only on the first call while hidden. Later calls just refresh the view
            // and re-read the colour, so a new colour shows without re-adding the window.
            if (!nightShiftVisible) {
                nightShiftVisible = true
                try {
                    windowManager.addView(nightShiftView, nightShiftParams)
                } catch (e: Exception) {
                }
                nightShiftView.refresh()
            }
            nightShiftView.refresh()
            val h: NightShiftView = nightShiftView
            h.setBackgroundColor(
                SettingsHelper.getPrefs(h.context).getInt(
                    "color_night_shift",
                    Color.parseColor("#40ffd925")
                )
            )
        } else if (nightShiftVisible) {
            // Starts a 1000 ms fade to alpha 0, and then removes the view from the window manager
            // and clears the flag.
            nightShiftView.animate().alpha(0.0f).setDuration(1000L)
                .withEndAction(androidx.activity.d_2(nightShiftView, 17))
                .start()
            if (nightShiftVisible) {
                nightShiftVisible = false
                try {
                    windowManager.removeView(nightShiftView)
                } catch (exception: Exception) {
                }
            }
        }
        val panel: ControlCenterView? = controlCenterView
        // The panel's night-shift toggle reflects the "night_shift" preference or the schedule.
        if (panel != null) {
            panel.updateNightShiftState(
                SettingsHelper.getPrefs(service).getBoolean(
                    "night_shift",
                    false
                ) || SettingsHelper.isScheduledNow(service)
            )
        }
    }

    fun showHandle() {
        // The flag is set before addView, so a second call while attached does nothing.
        if (!touchViewAttached) {
            touchViewAttached = true
            try {
                windowManager.addView(touchView, touchParams)
                // On the very first start, the first tooltip is posted 500 ms later and
                // "add_tooltip_first" is saved. On later starts launched is set instead. So on the
                // very first start launched stays false, and showPanel waits for
                // "add_tooltip_second".
                if (!SettingsHelper.getPrefs(service).getBoolean(
                        "add_tooltip_first",
                        false
                    )
                ) {
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(ViewAttachTask(this, 0), 500L)
                    } catch (something: Exception) {
                    }
                    val prefs = SettingsHelper.getPrefs(service)
                    prefs.edit().putBoolean("add_tooltip_first", true).apply()
                } else {
                    // The first tooltip was shown on an earlier start.
                    launched = true
                }
                val prefs2 = SettingsHelper.getPrefs(service)
                // "add_view_start" becomes true only when addView succeeded.
                prefs2.edit().putBoolean("add_view_start", true).apply()
            } catch (e: Exception) {
                // After a failed addView, the next call tries again.
                touchViewAttached = false
            }
        }
    }

    /**
     * Removes the handle if it is attached. Its "add_view_start" record is cleared only when the
     * removal succeeds.
     */
    fun hideHandle() {
        if (touchViewAttached) {
            touchViewAttached = false
            try {
                windowManager.removeView(touchView)
                val prefs = SettingsHelper.getPrefs(service)
                prefs.edit().putBoolean("add_view_start", false).apply()
            } catch (e: Exception) {
            }
        }
        // The tint is only faded to alpha 0 here. It stays added and nightShiftVisible is not
        // changed.
        if (nightShiftVisible) {
            nightShiftView.animate().alpha(0.0f).setDuration(1000L)
                .withEndAction(androidx.activity.d_2(nightShiftView, 17)).start()
        }
    }

    fun showPanel() {
        val context: Context = service
        // The panel stays closed until the second tooltip has been seen or launched is set by
        // showHandle.
        if (!SettingsHelper.getPrefs(context)
                .getBoolean("add_tooltip_second", false) && !launched
        ) {
            return
        }
        if (!panelVisible) {
            // If the chosen language changed since the last apply, the locale is re-applied and
            // the labels built earlier are re-translated in place.
            if (LocaleUtils.getLocale(context).toString() != languageCode) {
                val loc: Locale = LocaleUtils.getLocale(context)
                Locale.setDefault(loc)
                val resources = context.resources
                val config = resources.configuration
                config.setLocale(loc)
                resources.updateConfiguration(config, resources.displayMetrics)
                languageCode = loc.toString()
                val y: ControlCenterView = controlCenterView
                val u12 = y.mAllViews
                val size: Int = u12.size
                var s: Int = 0
                var view: Int = 0
                // Only the music and screen timeout labels need to be refreshed
                while (view < size && s != 2) {
                    if (u12[view] is ViewMusic) {
                        val o: ViewMusic = u12[view] as ViewMusic
                        if (o.showLabel) {
                            val label = o.labelView
                            if (label != null) {
                                label.setText(context.resources.getString(
                                    R.string.music
                                ).also { o.labelText = it })
                            }
                        }
                        s++
                    }
                    if (u12[view] is ScreenTimeoutView) {
                        val timeoutLabel = (u12[view] as ScreenTimeoutView).mInitTimeout
                        if (timeoutLabel != null) {
                            timeoutLabel.setText(
                                context.resources.getString(
                                    R.string.screen_timeout
                                )
                            )
                        }
                        s++
                    }
                    view++
                }
                // Each network tile's title is re-read from resources in the new locale.
                val netView: NetworkView = y.mViewNetwork
                val airplaneItem: ItemControl = netView.airplaneItem
                airplaneItem.setTitleIte(context.resources.getString(2131951647))
                netView.darkModeItem.setTitleIte(context.resources.getString(2131951777))
                val bluetoothItem: ItemControl = netView.bluetoothItem
                bluetoothItem.setTitleIte(context.resources.getString(2131951676))
                netView.usageItem.setTitleIte(context.resources.getString(2131952132))
                val wifiItem: ItemControl = netView.wifiItem
                wifiItem.setTitleIte(context.resources.getString(2131952193))
                netView.hotspotItem.setTitleIte(context.resources.getString(2131951835))
                val silent: MediaPlayerView = y.mViewMediaPlayer
                if (silent.labelVisible) {
                    silent.titleView.setText(context.resources.getString(R.string.music))
                }
                // The Bluetooth, Wi-Fi and airplane tiles are also re-coloured from the live
                // state, each with its own active colour.
                val bluetoothEnabled: Boolean = y.mBluetoothAdapter!!.isEnabled()
                bluetoothItem.setActive(Color.parseColor("#007AFF"), bluetoothEnabled)
                val wifiEnabled: Boolean = y.mWifiManager!!.isWifiEnabled()
                wifiItem.setActive(Color.parseColor("#007AFF"), wifiEnabled)
                val airplaneEnabled: Boolean = AirplaneModeUtils.isEnabled(context)
                airplaneItem.setActive(Color.parseColor("#FF9500"), airplaneEnabled)
            }
            panelVisible = true
            val animStyle: AnimationType = animationStyle
            // The speed setting is stored as a Long. Values 0 to 5 map to 100, 300, 500, 700, 900
            // and 1000 ms, and any other value keeps 300 ms. For example, 3 gives 700 ms.
            val speedSetting: Int = Analytics.getAnalyticsPrefs(context).getLong("value_speed_anim", 1L).toInt()
            var durationMs: Long = 300L
            when (speedSetting) {
                0 -> durationMs = 100L
                1 -> durationMs = 300L
                2 -> durationMs = 500L
                3 -> durationMs = 700L
                4 -> durationMs = 900L
                5 -> durationMs = 1000L
            }
            when (animStyle.ordinal) {
                0 -> {
                    controlCenterView.alpha = 0.0f
                    controlCenterView.animate()
                        .alpha(1.0f)
                        .setDuration(durationMs)
                        .start()
                }
                1 -> {
                    // Before the panel has been laid out, getHeight returns 0, so on a first show
                    // the slide has no distance and only the fade is visible.
                    controlCenterView.translationY = -controlCenterView.getHeight().toFloat()
                    controlCenterView.alpha = 0.0f
                    controlCenterView.animate()
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setDuration(durationMs)
                        .start()
                }
                2 -> {
                    controlCenterView.alpha = 1.0f
                    controlCenterView.translationY = 0.0f
                }
            }
            controlCenterView.setVisibility(View.VISIBLE)
            try {
                // The panel is added after its animation starts. The tooltip layer is then
                // removed, so it does not sit above the panel.
                windowManager.addView(
                    controlCenterView,
                    panelParams
                )
                removeView()
                // Right after the first tooltip has been seen, the second tooltip is posted 500 ms
                // after the panel opens.
                if (!SettingsHelper.getPrefs(context)
                        .getBoolean("add_tooltip_second", false) && SettingsHelper.getPrefs(
                        context
                    ).getBoolean("add_tooltip_first", false)
                ) {
                    val delayedHandler: Handler = Handler()
                    delayedHandler.postDelayed(ViewAttachTask(this, 1), 500L)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sets the handle's progress to half the handle height, opens the panel, vibrates if
     * "vibration_control" is on, and then plays the panel's open animation.
     */
    fun onHandleTap() {
        controlCenterView.animateHandleProgress(
            ImageEffects.getHandleHeight(
                service
            ).toFloat() / 2.0f
        )
        showPanel()
        if (SettingsHelper.getPrefs(service).getBoolean("vibration_control", false)) {
            DeviceActions.vibrate(service)
        }
        controlCenterView.animateOpen()
    }

    /**
     * Removes the panel if it is showing, then runs the code in pendingAction and clears it.
     */
    fun launchShortcut() {
        // Close control panel before launching
        if (panelVisible) {
            val panel: ControlCenterView? = controlCenterView
            if (panel != null) {
                panelVisible = false
                // panelVisible is cleared before the view is hidden and removed. A failed removal
                // is ignored.
                panel.hideOverlay(false)
                controlCenterView.setVisibility(View.GONE)
                try {
                    windowManager.removeView(controlCenterView)
                } catch (e: Exception) {
                }
            }
        }
        when (pendingAction) {
            -1000 -> {
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // Starts the stored component in a new task that is kept out of recents. Any
                    // exception, including a null name, shows the launch-error toast.
                    intent.component = ComponentName(packageName!!, className!!)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    service.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.error_launch_app, Toast.LENGTH_SHORT).show()
                }
            }
            20 -> {
                try {
                    val uris = HashSet<String>()
                    val pm = service.packageManager
                    // For codes 20, 30 and 110, the installed package names are lowercased and
                    // matched by substring. The match is collected in a HashSet, so when several
                    // apps match, which one starts is not fixed by iteration order. If the first
                    // pick has no launch intent, nothing starts and no toast is shown.
                    val packs = pm.getInstalledPackages(0)
                    for (pi in packs) {
                        val packageName = pi.packageName.lowercase(Locale.getDefault())
                        if (packageName.contains("clock")) {
                            uris.add(pi.packageName)
                        }
                    }
                    if (!uris.isEmpty()) {
                        val intent = pm.getLaunchIntentForPackage(uris.iterator().next())
                        if (intent != null) {
                            service.startActivity(intent)
                        }
                    } else {
                        Toast.makeText(service, R.string.alarm_clock_not_found, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.alarm_clock_not_found, Toast.LENGTH_SHORT).show()
                }
            }
            30 -> {
                try {
                    val uris = HashSet<String>()
                    val pm = service.packageManager
                    val packs = pm.getInstalledPackages(0)
                    for (pi in packs) {
                        val packageName = pi.packageName.lowercase(Locale.getDefault())
                        if (packageName.contains("calcul")) {
                            uris.add(pi.packageName)
                        }
                    }
                    if (!uris.isEmpty()) {
                        val intent = pm.getLaunchIntentForPackage(uris.iterator().next())
                        if (intent != null) {
                            service.startActivity(intent)
                        }
                    } else {
                        Toast.makeText(service, R.string.calculator_not_found, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.calculator_not_found, Toast.LENGTH_SHORT).show()
                }
            }
            40 -> {
                DeviceActions.openAppSettings(service)
            }
            70 -> {
                try {
                    val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    service.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.battery_settings_not_available, Toast.LENGTH_SHORT).show()
                }
            }
            // A recorder app chosen on the recorder screen is started through RecorderLauncher;
            // without one, the first installed "recor"/"voice" package is.
            80 -> if (SettingsHelper.getPrefs(service).getString("recorder_app", "").isNullOrEmpty()) {
                try {
                    val uris = HashSet<String>()
                    val pm = service.packageManager
                    val packs = pm.getInstalledPackages(0)
                    for (pi in packs) {
                        val packageName = pi.packageName.lowercase(Locale.getDefault())
                        if (packageName.contains("recor") || packageName.contains("voice")) {
                            uris.add(pi.packageName)
                        }
                    }
                    // Launch the first candidate that has a launcher entry
                    var started = false
                    for (packageName in uris) {
                        val intent = pm.getLaunchIntentForPackage(packageName)
                        if (intent != null) {
                            service.startActivity(intent)
                            started = true
                            break
                        }
                    }
                    if (!started) {
                        Toast.makeText(service, R.string.recorder_not_found, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.recorder_not_found, Toast.LENGTH_SHORT).show()
                }
            } else {
                // The saved recorder app is launched in a coroutine on the service's scope, on the
                // main dispatcher.
                service.scope.launch(Dispatchers.Main) { RecorderLauncher(service).launch() }
            }
            90 -> {
                try {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    service.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.battery_settings_not_available, Toast.LENGTH_SHORT).show()
                }
            }
            110 -> {
                try {
                    val uris = HashSet<String>()
                    val pm = service.packageManager
                    val packs = pm.getInstalledPackages(0)
                    for (pi in packs) {
                        val packageName = pi.packageName.lowercase(Locale.getDefault())
                        if (packageName.contains("note")) {
                            uris.add(pi.packageName)
                        }
                    }
                    if (!uris.isEmpty()) {
                        val intent = pm.getLaunchIntentForPackage(uris.iterator().next())
                        if (intent != null) {
                            service.startActivity(intent)
                        }
                    } else {
                        Toast.makeText(service, R.string.notes_not_found, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(service, R.string.notes_not_found, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Cleared on every path, so a code runs at most once per close.
        pendingAction = 0
    }

    /**
     * These codes are separate from the ones in launchShortcut: 20 opens the panel as a tap does,
     * 30 opens app settings, 40 opens the dark-theme settings and 9 toggles the flashlight. Code
     * 31 and any other value do nothing.
     */
    fun runAction(i: Int) {
        if (i == 20) {
            onHandleTap()
        } else if (i == 30) {
            DeviceActions.openAppSettings(service)
        } else if (i == 40) {
            controlCenterView.openDarkThemeSettings()
        } else if (i == 31) {
        } else if (i == 9) {
            controlCenterView.toggleFlashlight()
        }
    }

}
