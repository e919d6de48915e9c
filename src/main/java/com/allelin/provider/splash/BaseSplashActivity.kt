/*
 * Runs the splash screen. It applies a saved locale to every resource lookup, starts the splash
 * coroutine in the lifecycle scope and swallows back presses. handleStartPage and loadAndShowAds
 * work alike: each builds a list of ad slots from remote settings, waits on a TogetherLoader with
 * a timeout of at least five seconds, then shows the ad that pageType selects. handleStartPage
 * ends in proceedToStart and loadAndShowAds ends in proceedToMain, reached through the ad's
 * callback or through the no-ad branch. Both may update the stored splash page count before
 * handing off to a subclass launch method, and shouldShowStartPage uses that count to choose
 * between the two paths.
 */
package com.allelin.provider.splash

import app.datastore.StoreFactoryLambda
import adconfig.AdManager
import adconfig.RemoteConfig
import ads.screen.LoadStep as AdSlot
import adslots.EmptyAdSlot
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import util.AdConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ads.screen.TogetherLoader
import host.ScreenHost
import app.ads.screen.EventTracker
import util.LocaleUtils
import app.splash.splashFlowCoroutine
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.max

/**
 * BaseSplashActivity - Splash/loading screen
 *
 * Loads the splash ads, shows them and then moves on to the start page or the main screen.
 */
abstract class BaseSplashActivity : AppCompatActivity(), ScreenHost {
    final override fun getScreen(): String = "splash"
    final override fun getContext(): Context = this
    /**
     * Stays null until onCreate reads the saved locale, so resource lookups made earlier return
     * the unmodified resources.
     */
    var locale: Locale? = null

    final override fun getResources(): Resources {
        val res = super.getResources()
        val from = locale ?: return res

        // The configuration is changed only when it has at least one locale and the first one
        // differs from the saved locale, so repeated calls after the first update do no further
        // work. It is changed in place through updateConfiguration and the same Resources object
        // is returned.
        if (!res.configuration.locales.isEmpty && res.configuration.locales[0] != from) {
            val metrics: DisplayMetrics = res.displayMetrics
            res.configuration.apply {
                setLocale(from)
                res.updateConfiguration(this, metrics)
            }
        }
        return res
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is set before initView so that views created there already resolve strings
        // through the overridden getResources.
        locale = LocaleUtils.getSavedLocale(this)
        initView()
        Log.d("SplashScreen", "onCreate: start")

        // Start main splash coroutine
        lifecycleScope.launch { splashFlowCoroutine(this, this@BaseSplashActivity) }

        // Handle back press
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The callback is enabled and does nothing, so back presses never close the splash
            // while ads load or show.
            override fun handleOnBackPressed() {
                // Disable back during splash
            }
        })

        // A null bundle means a fresh creation, not a recreation such as after rotation, so the
        // screen event is tracked once per real launch.
        if (savedInstanceState == null) {
            EventTracker.onScreenShown("splash", "")

            pushImpEvent()

        }
    }

    // Launch main screen after splash completes
    abstract fun launchMainScreen()
    abstract fun launchStartScreen()

    /**
     * Only loadAndShowAds appends these slots to its loader list; the start-page path ignores
     * them.
     */
    open fun getExtraAdsList(): List<AdSlot> {
        return emptyList()
    }

    // The first launch always shows the start page; later ones follow the remote config
    fun shouldShowStartPage(): Boolean {
        // Example: with a start page count of 0 the result is true. Otherwise, with
        // "show_start_page_3_5_7" on, splash counts 1, 3 and 5 give true. With neither parity flag
        // on, the remote maximum is raised to at least 1, so a maximum of 0 and a count of 1 gives
        // 1 < 1, which is false.
        val splashPageCount = LocaleUtils.getStartPageCount(this)
        return when {
            splashPageCount == 0 -> true
            RemoteConfig.getInstance().getBoolean("show_start_page_3_5_7") -> {
                    LocaleUtils.getSplashPageCount(this) % 2 == 1
            }
            RemoteConfig.getInstance().getBoolean("show_start_page_2_4_6") -> {
                LocaleUtils.getSplashPageCount(this) % 2 == 0
            }
            else -> {
                splashPageCount < max(
                    RemoteConfig.getInstance().getLong(1, "max_start_page_count"),
                    1L
                )
            }
        }
    }

    open fun getMaxPageCount(): Int {
        return 3
    }

    /**
     * Read once on first use: the remote "splash_ads_type", by default getMaxPageCount, which must
     * return a fixed value. 2 selects the interstitial, 3 the open ad and 4 open-or-inter; any
     * other value shows no ad.
     */
    val pageType by lazy {
        StoreFactoryLambda(this, 9)() as Int
    }

    suspend fun handleStartPage() {
        // The additional-ad step runs alongside ad loading and is joined after loading, before
        // anything is shown.
        val startJob = lifecycleScope.launch { showSplashAdditionalAd() }
        c_2.j("SplashScreen", "init loaders")

        val baseAdList = ArrayList<AdSlot>()
        // The remote timeout is floored at 5000 ms. For example, a remote value of 3000 still
        // gives the loader 5000 ms.
        val startLanguageTimeDelay = max(
            RemoteConfig.getInstance().getLong(
                15000,
                "max_load_native_splash_time"
            ), 5000L
        )

        // A pageType outside 2 to 4 adds no main ad, and the later when then goes straight to
        // proceedToStart.
        when(pageType){
            2 ->{
                baseAdList.add(AdManager.getInstance().getInterShowManager())
            }

            3->{
                baseAdList.add(AdManager.getInstance().getOpenAdsManager())
            }
            4->{
                baseAdList.add(AdManager.getInstance().getOpenOrInterAdsManager())

            }
        }
        val disableStartPageNative = RemoteConfig.getInstance().getBoolean("disable_start_page_native")
        val startLanguageAdsType = RemoteConfig.getInstance().getLong(
            AdConstants.DEFAULT_START_LANGUAGE_ADS_TYPE,
            "start_language_ads_type"
        ).toInt()
        // Type 2 adds the start-language native, plus a second native when the click-change flag
        // is set. Types 4 and 5 use the native banner map and fall back to an empty slot when it
        // has no "start-language" entry. Other types add nothing here.
        when (startLanguageAdsType) {
            2 -> {
                baseAdList.add(
                    AdManager.getInstance().getNativeAd("start-language")
                )
                val disableStartPageNativeFirst = RemoteConfig.getInstance().getBoolean("native_start_language_change_when_click")
                if (disableStartPageNativeFirst) {
                    baseAdList.add(
                        AdManager.getInstance().getNativeAd("start-language-second")
                    )
                }
            }

            4, 5 -> {
                val adManager = AdManager.getInstance()
                baseAdList.add(
                    adManager.nativeBanners.getOrDefault("start-language", EmptyAdSlot())
                )
            }

        }
        val disableStartPageInterAfter = RemoteConfig.getInstance().getBoolean("disable_start_page_inter_after")
        val togetherLoader = TogetherLoader(baseAdList, startLanguageTimeDelay)
        // Placements are set before awaiting, so the managers already carry the "splash" name
        // while they load.
        AdManager.getInstance().getInterShowManager()
            .setScreenName("splash")
        AdManager.getInstance().getOpenAdsManager()
            .setPlacement("splash")
        AdManager.getInstance().getOpenOrInterAdsManager()
            .setPlacement("splash")


        togetherLoader.await()
        c_2.j("SplashScreen", "handleStartPage: load ads done")
        // If the lifecycle scope was cancelled while loading, for example because the activity was
        // destroyed, the method returns without showing anything or navigating.
        if (!coroutineContext.isActive) {
            return
        }
        startJob.join()
        Log.d("SplashScreen", "handleStartPage: start to show")

        when (pageType) {

            2 ->{
                AdManager.getInstance().getInterShowManager()
                    .setScreenName("splash")

                // Navigation happens only inside the manager's callback, so the start screen opens
                // after the interstitial finishes, not while it is on screen.
                AdManager.getInstance().getInterShowManager().showInterFirstTime(this) {
                    proceedToStart()
                }
            }

            3 ->
            {
                AdManager.getInstance().getOpenAdsManager()
                    .setPlacement("splash")

                AdManager.getInstance().getOpenAdsManager().show(this) {
                    proceedToStart()
                }
            }

            4 ->
            {
                AdManager.getInstance().getOpenOrInterAdsManager()
                    .setPlacement("splash")

                AdManager.getInstance().getOpenOrInterAdsManager().show(this) {
                    proceedToStart()
                }
            }

            else ->{
                proceedToStart()
            }


        }

    }

    private suspend fun loadAndShowAds() {
        if (!coroutineContext.isActive) return
        // When the start page is due, this method delegates fully and returns, so the main-screen
        // path below never runs in the same pass.
        val show22 = shouldShowStartPage()
        if (show22) {
            handleStartPage()
            return
        }

        val startJob = lifecycleScope.launch { showSplashAdditionalAd() }
        c_2.j("SplashScreen", "loadAndShowAds: start loaders")

        val baseAdList = ArrayList<AdSlot>()
        // Uses its own remote key, "splash_delay_time_interval", with the same 5000 ms floor as
        // the start-page path.
        val splashTimeDelay = max(
            RemoteConfig.getInstance().getLong(
                15000,
                "splash_delay_time_interval"
            ), 5000L
        )


        when(pageType){
            2 ->{
               baseAdList.add( AdManager.getInstance().getInterShowManager())
            }

            3->{
                baseAdList.add(AdManager.getInstance().getOpenAdsManager())
            }
            4->{
                baseAdList.add(AdManager.getInstance().getOpenOrInterAdsManager())

            }
        }
        // The extra slots from subclasses load together with the main ad under the same timeout.
        baseAdList.addAll(getExtraAdsList())
        val togetherLoader = TogetherLoader(baseAdList, splashTimeDelay)

        AdManager.getInstance().getInterShowManager()
            .setScreenName("splash")
        AdManager.getInstance().getOpenAdsManager()
            .setPlacement("splash")
        AdManager.getInstance().getOpenOrInterAdsManager()
            .setPlacement("splash")


        togetherLoader.await()
        c_2.j("SplashScreen", "handleSettings: load ads done ${hashCode()}")

        // This is the same cancellation guard as in handleStartPage: a cancelled scope skips both
        // showing and navigation.
        if (!coroutineContext.isActive) return

        startJob.join()
        Log.d("SplashScreen", "loadAndShowAds: start to show")

        when (pageType) {

            2 ->{
                AdManager.getInstance().getInterShowManager()
                    .setScreenName("splash")

                AdManager.getInstance().getInterShowManager().showInterFirstTime(this) {
                    proceedToMain()
                }
            }

            3 ->
            {
                AdManager.getInstance().getOpenAdsManager()
                    .setPlacement("splash")

                AdManager.getInstance().getOpenAdsManager().show(this) {
                    proceedToMain()
                }
            }

            4 ->
            {
                AdManager.getInstance().getOpenOrInterAdsManager()
                    .setPlacement("splash")

                AdManager.getInstance().getOpenOrInterAdsManager().show(this) {
                    proceedToMain()
                }
            }

            else ->{
                proceedToMain()
            }


        }

    }

    private suspend fun showSplashAdditionalAd() {
        // No additional ad is loaded here, so the function returns before waiting
        val booleanValue: Boolean = return
        c_2.j("SplashScreen", "showSplashAdditionalAd: load done")
        if (booleanValue) {
            val splashAdditionalAdsDelay = RemoteConfig.getInstance().getLong(
                6000,
                "splash_additional_ads_delay"
            )
            delay(splashAdditionalAdsDelay)
        }
        c_2.j("SplashScreen", "showSplashAdditionalAd: time finished")
    }




    fun proceedToMain() {
        // Ad callbacks can arrive after the activity has closed, and this guard keeps such a late
        // callback from launching a screen.
        if (isDestroyed || isFinishing) return
        // The splash count grows only after the start page has been counted at least once.
        // Example: a stored splash count of 2 becomes 3, which flips the parity checks in
        // shouldShowStartPage.
        if (LocaleUtils.getStartPageCount(this) > 0){
            val splashPageCount = LocaleUtils.getSplashPageCount(this) + 1
            LocaleUtils.getPreferences(this)
                .edit {
                    putInt("splash_page_count", splashPageCount)
                }
        }

        launchMainScreen()
    }


    fun proceedToStart() {
        // This is the same guard and counter update as in proceedToMain, so either exit advances
        // the splash count in the same way.
        if (isDestroyed || isFinishing) return
        if (LocaleUtils.getStartPageCount(this) > 0){
            val splashPageCount = LocaleUtils.getSplashPageCount(this) + 1
            LocaleUtils.getPreferences(this)
                .edit {
                    putInt("splash_page_count", splashPageCount)
                }
        }

        launchStartScreen()
    }

    abstract fun initView()

    companion object {
        // Kept as a compile-time constant, so it can be read from static code without an instance.
        const val DEFAULT_VALUE = 0

        /** The splash steps as the continuation classes call them (static, the activity first). */
        @JvmStatic
        suspend fun loadAndShowAds(activity: BaseSplashActivity) = activity.loadAndShowAds()

        @JvmStatic
        suspend fun showSplashAdditionalAd(activity: BaseSplashActivity) = activity.showSplashAdditionalAd()
    }
}
