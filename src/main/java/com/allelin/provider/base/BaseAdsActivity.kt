/*
 * Base activity that hosts ads. On a fresh creation it preloads an interstitial when enabled and
 * records screen events. Each resume tells the interstitial manager the current screen. Navigation
 * and back actions are wrapped in ad action objects and passed to canClick(action), which hands
 * them to TaskQueue.runIfClickable. The click time set by recordClick drives the one-second
 * throttle in canClick(). It also reapplies the saved locale in getResources, and its
 * startActivity can queue native banner caching and calls skipNextResume when the target is
 * outside this package.
 */
package com.allelin.provider.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge as applyEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.c_2
import androidx.activity.result.ActivityResultLauncher
import java.util.Locale
import ads.screen.AdCallback
import ads.screen.AdFormat
import ads.screen.AdsHost
import ads.screen.ShowInterAd
import ads.screen.ShowOrLaunchAd
import util.AdConstants
import helpers.AdHelper
import adconfig.AdManager
import util.LocaleUtils
import util.TaskQueue
import adconfig.AdConfig
import adoptions.AdOptions
import ads.screen.StartActivityAdAction
import app.ads.screen.EventTracker

abstract class BaseAdsActivity :
    AppCompatActivity(),
    AdsHost {
    /**
     * Epoch milliseconds of the last recorded click; it stays 0 until recordClick or
     * setLastClickTime runs, so the first canClick() check passes.
     */
    private var lastClickTime = 0L
    /**
     * When true, startActivity asks the native banner to queue its cache before every launch; it
     * changes only through setHasQueueCacheNative.
     */
    private var hasQueueCacheNative: Boolean = false
    override fun getLastClickTime(): Long = lastClickTime
    override fun setLastClickTime(time: Long) { lastClickTime = time }
    override fun setHasQueueCacheNative(z: Boolean) { hasQueueCacheNative = z }

    /**
     * Subclasses override this to skip interstitial loading in onCreate; forceLoadInter then picks
     * tryLoadInter over requestInter.
     */
    open val loadInter: Boolean
        get() = true
    open val forceLoadInter: Boolean
        get() = false

    /**
     * Null until onCreate reads the saved locale, so getResources calls made before then return
     * the resources unchanged.
     */
    private var currentLanguage: Locale? = null

    override fun onResume() {
        super.onResume()
        AdManager.getInstance().interstitialManager.setScreenName(getScreen())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentLanguage = LocaleUtils.getSavedLocale(this)

        // Runs only on a fresh creation, not on recreation from saved state, so a rotation neither
        // reloads the interstitial nor logs the screen again.
        if (savedInstanceState == null) {
            if (loadInter && AdHelper.isEnabled(showInterConfigKey, getScreen())) {
                // Gọi hàm tải InterAd
                if (forceLoadInter) {
                    AdManager.getInstance().interstitialManager.tryLoadInter(null)
                } else AdManager.getInstance().interstitialManager.requestInter(null)
            }

            pushImpEvent()
            EventTracker.onScreenShown(getScreen(), "")
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        if (currentLanguage != null) {
            // Kiểm tra xem ngôn ngữ hiện tại của Resource có khớp không
            val configLocale = res.configuration.locales
            // Only the first locale in the list is compared: a configuration of [en_US] with a
            // saved vi is updated to vi, while an empty list is left alone.
            if (!configLocale.isEmpty() && configLocale[0] != currentLanguage) {
                val config = res.configuration
                config.setLocale(currentLanguage)
                res.updateConfiguration(config, res.displayMetrics)
            }
        }
        return res
    }

    /**
     * Cập nhật lại currentLanguage sau khi user đổi NN để getResources
     * lần sau apply đúng NN mới.
     */
    fun refreshCurrentLanguage() {
        currentLanguage = LocaleUtils.getSavedLocale(this)
    }

    /**
     * By default the status bar is transparent in both themes, and the navigation bar uses the
     * light and dark scrim constants; the activity is then registered with the native full
     * manager.
     */
    fun enableEdgeToEdge(
        statusBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        navigationBarStyle: SystemBarStyle =
            SystemBarStyle.auto(
                AdConstants.LIGHT_SCRIM,
                AdConstants.DARK_SCRIM,
            ),
    ) {
        applyEdgeToEdge(statusBarStyle, navigationBarStyle)
        AdManager.getInstance().nativeFullManager.watch(this)
    }

    override fun canClick(action: Function0<*>) {
        TaskQueue.runIfClickable(this, action)
    }

    /**
     * Every ad-wrapped action below goes through canClick(action), so TaskQueue.runIfClickable
     * decides whether it runs.
     */
    override fun launchWithAds(resultLauncher: ActivityResultLauncher<*>, intent: Intent, force: Boolean) {
        canClick(StartActivityAdAction(intent, resultLauncher, this, force))
    }

    override fun recordClick() {
        lastClickTime = System.currentTimeMillis()
    }

    override fun showAds(layout: FrameLayout, format: AdFormat, task: AdOptions?, config: AdConfig) {
        TaskQueue.showAds(this, layout, format, task, config)
    }

    override fun showInter(force: Boolean, nextActionListener: AdCallback) {
        canClick(ShowOrLaunchAd(0, this, nextActionListener, force))
    }

    override fun startActivity(intent: Intent?) {
        if (hasQueueCacheNative) {
            val nativeBanner = AdManager.getInstance().nativeBanner
            nativeBanner.queueCache()
        }
        super.startActivity(intent)
        c_2.j("BaseAdsActivity", "startActivity: ${intent?.component?.packageName}")
        // The target activity belongs to another package
        if (intent != null && intent.component?.packageName != packageName) {
            AdManager.getInstance().getResumeAdsManager().skipNextResume()
        }
    }

    override fun startActivityWithAds(intent: Intent, force: Boolean) {
        canClick(ShowOrLaunchAd(1, this, intent, force))
    }

    // A click within one second of the last recorded click is not allowed
    override fun canClick(): Boolean {
        val elapsed = System.currentTimeMillis() - lastClickTime
        // Elapsed values from 0 to 1000 inclusive fail: with a last click at 10000, a check at
        // 10500 returns false and one at 11001 returns true; a negative elapsed value, from a
        // clock set back, returns true.
        return elapsed !in 0L..1000L
    }

    override fun backWithAds(force: Boolean) {
        canClick(ShowInterAd(0, this, force))
    }

    /**
     * Passed to AdHelper.isEnabled in onCreate together with the screen name; subclasses can
     * override it.
     */
    override fun getShowInterConfigKey(): String = ""

    /**
     * These getters give AdsHost callers the activity itself as context, fragment activity,
     * lifecycle owner and view-model store owner.
     */
    override fun getContext(): Context = this

    override fun getFragmentActivity(): FragmentActivity = this

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this
}
