/*
 * Shows a language picker, lets the user choose a language, then leaves the screen by a route that
 * depends on the subclass config and remote flags. onCreate builds the view binding by looking up
 * each required child, styles it from the LanguageUiConfig that the subclass supplies, and fills
 * the adapter. It then preselects the current language and places a bottom ad chosen by the cached
 * fallback value (2, 3 or 4). Both Done buttons call setLanguage, which records the result,
 * updates the application locale and opens ApplyLanguageActivity or config.nextIntent, sometimes
 * after a wait or an interstitial. getResources applies the locale that onCreate stores, and
 * onDestroy releases the banner only for provider 3.
 */
package com.allelin.startpage.language

import androidx.viewbinding.ViewBindings
import adconfig.AdManager
import adconfig.RemoteConfig
import adconfig.AdConfig
import adconfig.AdPosition
import adconfig.AdType
import helpers.AdHelper
import ads.screen.TogetherLoader
import adslots.EmptyAdSlot
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import insets.InsetsListener
import kotlinx.coroutines.launch
import languagebinding.ActivityLanguageBinding
import languagebinding.ToolbarBinding
import app.onboarding.config.LanguageUiConfig
import app.startpage.ui.LanguageAdapter
import app.startpage.ui.LanguageDefaults
import util.LanguageInfo
import locale.LocaleProvider
import util.LocaleUtils
import pending.PendingLanguage
import host.ScreenHost
import app.ads.screen.BannerInfo
import app.ads.screen.BannerParams
import app.ads.screen.EventTracker
import java.util.Locale

/**
 * Subclasses provide only createConfig; every visual and routing decision below reads from that
 * config, so one subclass per picker variant is enough.
 */
abstract class BaseLanguageActivity : AppCompatActivity(), ScreenHost {

    final override fun getContext(): Context = this

    abstract fun createConfig(): LanguageUiConfig

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so config must be read only on the main thread.
     * Its first read in onCreate is the applyStyle line, after super.onCreate, so createConfig
     * runs once at that point and the same instance is reused afterwards.
     */
    private val configLazy = kotlin.lazy(kotlin.LazyThreadSafetyMode.NONE) { createConfig() }
    val config: LanguageUiConfig get() = configLazy.value

    /**
     * Cached for the activity's lifetime so that onDestroy sees the same provider value as
     * onCreate and releases only what onCreate loaded.
     */
    private val fallbackLazy = kotlin.lazy(kotlin.LazyThreadSafetyMode.NONE) { LanguageDefaults.getStartLanguageUiFallback() }
    val fallback: Int get() = fallbackLazy.value

    lateinit var binding: ActivityLanguageBinding
    lateinit var adapter: LanguageAdapter
    /**
     * Stays null until preselection runs; Done clicks do nothing while it is null, and on the
     * posted preselection path that lasts until the RecyclerView's posted block runs.
     */
    var selectedLanguage: LanguageInfo? = null
    /**
     * When true, replaceBySecond is always false in setLanguage, whatever the state of the second
     * ad.
     */
    var showSecondLanguage = false

    /**
     * Only 1 and 2 have their own branches in setLanguage; any other value, including the default
     * 0, takes the path that shows the loading view and waits for the ad.
     */
    var applyStyle: Long = 0L

    // Locale override applied to the activity's resources in getResources().
    var overrideLocale: Locale? = null

    /**
     * While overrideLocale is null, for example during super.onCreate before it is assigned, the
     * resources come back untouched. Otherwise the existing Configuration is changed in place only
     * when its first locale differs. If the override is French and the first locale is English,
     * the update runs once, and later calls find French first and skip it. An empty locale list is
     * never updated.
     */
    final override fun getResources(): Resources {
        val res = super.getResources()
        val locale = overrideLocale
        if (locale != null) {
            val locales = res.configuration.locales
            if (!locales.isEmpty && locales[0] != locale) {
                val dm = res.displayMetrics
                val conf = res.configuration
                conf.setLocale(locale)
                @Suppress("DEPRECATION") res.updateConfiguration(conf, dm)
            }
            return res
        }
        return res
    }

    /**
     * Callers pass languageChanged as selection != LocaleUtils.getLanguageInfo(this, false). Only
     * a real change sets RESULT_OK with the flag extra and pushes the new Locale to the
     * application, and only if the application implements LocaleProvider.
     */
    fun setLanguage(languageChanged: Boolean, languageInfo: LanguageInfo) {
        if (languageChanged) {
            setResult(RESULT_OK, Intent().apply {
                putExtra("extra_language_changed", true)
            })
            (application as? LocaleProvider)?.locale = Locale(languageInfo.language, languageInfo.country)
        }
        if (config.isStartLanguage) {
            if (!RemoteConfig.getInstance().getBoolean("disable_start_page_native")) {
                // True only when the second language has not been shown yet and the
                // "start-language-second" native ad has already loaded.
                val replaceBySecond = !showSecondLanguage &&
                    AdManager.getInstance().getNativeAd("start-language-second").isLoaded()
                val style = applyStyle
                if (style != 2L) {
                    if (style == 1L) {
                        // The early return keeps the finish() at the end of the method from
                        // running here; the coroutine starts ApplyLanguageActivity and finishes.
                        lifecycleScope.launch {
                            PendingLanguage.config = config
                            val intent = Intent(this@BaseLanguageActivity, ApplyLanguageActivity::class.java)
                            intent.putExtra("extra_replace_by_second_language", replaceBySecond)
                            startActivity(intent)
                            finish()
                        }
                        return
                    }
                    // The overlay's empty click listener, set in onCreate, consumes touches, so
                    // the list and buttons cannot be used while the loader waits.
                    binding.loadingView.visibility = View.VISIBLE
                    // Wait up to 5 seconds for the start pages' native ad before moving on (the
                    // loader takes ad steps, not the flag)
                    TogetherLoader(listOf(AdManager.getInstance().getNativeAd("start-page")), 5000L).start {
                        // PendingLanguage.config is set just before the launch, so
                        // ApplyLanguageActivity reads the config of this screen. The return after
                        // start() holds finish() back until this callback runs.
                        PendingLanguage.config = config
                        val intent = Intent(this, ApplyLanguageActivity::class.java)
                        intent.putExtra("extra_replace_by_second_language", replaceBySecond)
                        startActivity(intent)
                        finish()
                    }
                    return
                }
                // Style 2 launches at once, with no overlay and no wait, and then falls through to
                // the shared finish().
                PendingLanguage.config = config
                val intent = Intent(this, ApplyLanguageActivity::class.java)
                intent.putExtra("extra_replace_by_second_language", replaceBySecond)
                startActivity(intent)
            } else {
                // With the native ad disabled, ApplyLanguageActivity is skipped. If nextIntent is
                // null the screen just finishes.
                config.nextIntent?.let { startActivity(it) }
            }
        } else {
            // Here finish() runs inside the interstitial callback, and the return keeps it from
            // also running at the end of the method before that callback fires.
            if (config.showInterstitialOnDone) {
                AdHelper.showInterstitial(AdManager.getInstance().getInterstitialManager(), this, screen, "", false) {
                    config.nextIntent?.let { startActivity(it) }
                    finish()
                }
                return
            }
            config.nextIntent?.let { startActivity(it) }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so only resource lookups made after this line get the
        // override.
        overrideLocale = LocaleUtils.getLocale(this)

        // Standalone (not start-page): use the default apply style.
        applyStyle = if (config.isStartLanguage) RemoteConfig.getInstance().getLong(0L, "apply_language_style")
            else 0L

        // Inflated with no parent. Each required child is looked up by id and, if absent, an
        // exception naming the resource is thrown before any partial binding exists.
        val view = layoutInflater.inflate(2131558433, null, false)
        val adContainerBottom = ViewBindings.findChildViewById<FrameLayout>(view, 2131361880)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361880))
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131361923)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361923))
        val toolbar = ToolbarBinding.bind(toolbarView)
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361932)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361932))
        val doneBtn = ViewBindings.findChildViewById<TextView>(view, 2131362090)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362090))
        val doneButtonTop = ViewBindings.findChildViewById<TextView>(view, 2131362091)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362091))
        val label = ViewBindings.findChildViewById<TextView>(view, 2131362232)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362232))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362239)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362239))
        val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, 2131362273)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362273))
        // The root is cast to ConstraintLayout, so a layout with a different root type fails here
        // with a ClassCastException.
        binding = ActivityLanguageBinding(
            view as ConstraintLayout, adContainerBottom, toolbar, backButton, doneBtn, doneButtonTop, label,
            recyclerView, loadingView
        )

        // Apply background and system bar colors BEFORE setContentView to avoid flash
        val bgColorRes = config.backgroundColorRes
        if (bgColorRes != null) {
            // isDarkBg picks the dark or light SystemBarStyle for both bars. A scrim is used only
            // with provider 4 when the collapsible container color equals this background: alpha
            // 25 of 255, about 10%, white on dark and black on light. Any other case gives 0, a
            // fully transparent navigation bar.
            val bgColor = getColor(bgColorRes)
            val isDarkBg = com.bumptech.glide.d_2.y(bgColor)
            // Tint the navigation bar slightly when the banner shares the page background
            val navScrim = if (fallback == 4) {
                // The default config only matters for backgroundColorRes; when that is null
                // there is no scrim.
                val containerColorRes = (AdHelper.collapsibleConfig ?: AdConfig(
                    AdType.COLLAPSIBLE, null, null, null, null, null, -1, false, -1, 1,
                    null, false, 0, null, null, false, 0, 0, AdPosition.LEFT, false, null, null,
                    "", 0, null, 0, 0, false, null, null, null, null, null, null,
                    null, null, null, null, null, false, null, null, null, null,
                    null, null, null, null, null, false, null
                )).backgroundColorRes
                val containerColor = containerColorRes?.let { getColor(it) }
                if (containerColor != null && containerColor == bgColor) {
                    if (isDarkBg) ColorUtils.setAlphaComponent(Color.WHITE, 25)
                    else ColorUtils.setAlphaComponent(Color.BLACK, 25)
                } else {
                    0
                }
            } else {
                0
            }
            // The status bar is always transparent; only the navigation bar can carry the scrim
            // computed above.
            enableEdgeToEdge(
                if (isDarkBg) SystemBarStyle.dark(Color.TRANSPARENT)
                else SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
                if (isDarkBg) SystemBarStyle.dark(navScrim)
                else SystemBarStyle.light(navScrim, Color.TRANSPARENT)
            )

            // Set background color immediately so no flash is visible
            binding.root.setBackgroundColor(bgColor)
        } else {
            enableEdgeToEdge()
        }
        // Registered before setContentView, so this activity is watched from the start of its
        // visible life.
        AdManager.getInstance().getNativeFullManager().watch(this)

        setContentView(binding.root)

        // The listener gets the config's resolved padding, separate from the raw onePadding
        // handling below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this, config.resolveOnePadding(this)))

        // Apply config-based padding to the list and side margins to the bottom button
        if (config.onePadding != -1) {
            val topPadding = config.onePadding / 2
            val bottomPadding = config.onePadding / 2
            binding.recyclerView.setPadding(0, topPadding, 0, bottomPadding)

            val bottomParams = binding.doneBtn.layoutParams as ViewGroup.MarginLayoutParams
            bottomParams.leftMargin = config.onePadding
            bottomParams.rightMargin = config.onePadding
            binding.doneBtn.layoutParams = bottomParams
        }

        // Apply title color if configured
        config.titleColor?.let { titleColor ->
            com.bumptech.glide.d_2.b(binding.label, titleColor)
        }

        // Apply button styling (config path)
        config.buttonConfig?.button?.let { btn ->
            val targetButton = if (config.showDoneButtonTop) {
                // The top button gets half the resolved radius and the bottom button the full
                // value: with a radius of 24, the top uses 12 and the bottom 24.
                com.bumptech.glide.d_2.a(binding.doneButtonTop, btn.background, config.resolveOneRadius(this) / 2)
                binding.doneButtonTop
            } else {
                com.bumptech.glide.d_2.a(binding.doneBtn, btn.background, config.resolveOneRadius(this))
                binding.doneBtn
            }
            com.bumptech.glide.d_2.b(targetButton, btn.text)
        }

        // Custom back button image, otherwise tint it to match the button style
        val customBackButtonRes = config.customBackButtonRes
        // A custom image takes precedence over tinting. Without one, an outline button tints the
        // arrow with its text color, a filled button uses its background color, and a missing
        // background leaves the arrow untinted.
        if (customBackButtonRes != null) {
            binding.backButton.setImageResource(customBackButtonRes)
        } else {
            config.buttonConfig?.resolveButton()?.let { btn ->
                val isOutline = btn.isOutlineButton
                Log.d("LanguageActivity", "onCreate: set tint for back button $isOutline")
                if (isOutline) {
                    val colorRes = btn.text.colorRes
                    ImageViewCompat.setImageTintList(binding.backButton, ColorStateList.valueOf(getColor(colorRes)))
                } else {
                    btn.background?.let { bg ->
                        val bgColor = bg.backgroundColorRes
                        ImageViewCompat.setImageTintList(
                            binding.backButton,
                            ColorStateList.valueOf(getColor(bgColor))
                        )
                    }
                }
            }
        }

        // Show/hide buttons based on config
        if (config.showDoneButtonTop) {
            binding.doneButtonTop.visibility = View.VISIBLE
            binding.doneBtn.visibility = View.GONE
        } else {
            binding.doneButtonTop.visibility = View.GONE
            binding.doneBtn.visibility = View.VISIBLE
        }
        // Back button is hidden inside the start flow (isStartLanguage).
        if (config.showBackButton && !config.isStartLanguage) {
            binding.backButton.visibility = View.VISIBLE
            com.bumptech.glide.d_2.G({ finish() }, binding.backButton)
        } else {
            binding.backButton.visibility = View.GONE
        }

        // Apply static text overrides
        config.title?.let { binding.label.text = it }
        // buttonText is applied only to the bottom button, so doneButtonTop keeps its layout text.
        config.buttonText?.let { binding.doneBtn.text = it }

        // The lambda refers to adapter, which is safe because it is assigned before any item
        // callback can run.
        adapter = LanguageAdapter(config) { languageInfo ->
            selectedLanguage = languageInfo
            adapter.select(languageInfo)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The selection is compared with the current stored language at click time, so choosing
        // the language already in use reports no change.
        com.bumptech.glide.d_2.G({
            selectedLanguage?.let { languageInfo ->
                setLanguage(languageInfo != LocaleUtils.getLanguageInfo(this, false), languageInfo)
            }
        }, binding.doneBtn)

        com.bumptech.glide.d_2.G({
            selectedLanguage?.let { languageInfo ->
                setLanguage(languageInfo != LocaleUtils.getLanguageInfo(this, false), languageInfo)
            }
        }, binding.doneButtonTop)

        binding.loadingView.setOnClickListener {
            // Swallow clicks behind the loading overlay
        }

        binding.toolbar.root.setOnClickListener {
            // To avoid click passthrough
        }

        // The screen-shown event and impression fire only on first creation, not when the activity
        // is recreated, for example after rotation.
        if (savedInstanceState == null) {
            Log.d("LanguageActivity", "onCreate: shown")
            EventTracker.onScreenShown(screen, "")
            pushImpEvent()
        }

        // On this path the preselection uses getLanguageInfo(this, true) and runs after the list's
        // pending layout. setLanguage compares against the false variant, so if the two lookups
        // differ, pressing Done without picking still counts as a change.
        if (config.isStartLanguage && RemoteConfig.getInstance().getBoolean("native_start_language_change_when_click") && fallback == 2) {
            binding.recyclerView.post {
                val languageInfo = LocaleUtils.getLanguageInfo(this, true)
                selectedLanguage = languageInfo
                adapter.select(languageInfo)
            }
        } else {
            val languageInfo = LocaleUtils.getLanguageInfo(this, false)
            selectedLanguage = languageInfo
            adapter.select(languageInfo)
        }

        // Tag the ad container with the current screen name
        binding.adContainerBottom.tag = screen
        val bannerProvider = fallback
        // Any value other than 2, 3 or 4 shows no bottom ad and reports no banner event.
        when (bannerProvider) {
            2   -> {
                // This local config shadows the activity's config, which is why the start-flow
                // check below uses this.config. The lookup order is language native config, then
                // general native config, then a default LARGE config.
                val config = AdHelper.languageNativeConfig
                    ?: AdHelper.nativeAdConfig
                    ?: AdConfig(
                        AdType.LARGE, null, null, null, null, null, -1, false, -1, 1,
                        null, false, 0, null, null, false, 0, 0, AdPosition.LEFT, false, null,
                        null, "", 0, null, 0, 0, false, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, false, null
                    )

                // Outside the start flow the token loader fills the container and no banner event
                // is sent; the start flow uses the preloaded "start-language" slot and reports its
                // height.
                if (!this.config.isStartLanguage) {
                    AdManager.getInstance().tokenAdLoader
                        .show(this, this, binding.adContainerBottom, config)
                } else {
                    val slot = AdManager.getInstance().getNativeAd("start-language")
                    slot.show(binding.adContainerBottom, config)

                    val bannerParams = BannerParams(
                        AdHelper.adHeight(config.adType),
                        binding.adContainerBottom.id
                    )
                    EventTracker.onAdShownInScreen(bannerParams, screen)
                }
            }

            3   -> {
                AdManager.getInstance().collapsibleBanner.loadBanner(
                    this,
                    binding.adContainerBottom,
                    "start-language",
                    config.customCollapsibleId
                )

                // The remote ratio defaults to 0.3 and is passed through clampRatio with 0f before
                // it is reported with the container id.
                val ratio = AdHelper.clampRatio(RemoteConfig.getInstance().getFloat("ads_check_collapse_banner_ratio", 0.3f), 0f)
                val bannerInfo = BannerInfo(ratio, binding.adContainerBottom.id)
                EventTracker.onAdShownInScreen(bannerInfo, screen)

            }

            4 -> {
                val sc = AdHelper.collapsibleConfig
                    ?: AdConfig(
                        AdType.COLLAPSIBLE, null, null, null, null, null, -1, false, -1, 1,
                        null, false, 0, null, null, false, 0, 0, AdPosition.LEFT, false, null,
                        null, "", 0, null, 0, 0, false, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, false, null
                    )

                // A missing "start-language" entry falls back to EmptyAdSlot. The banner event is
                // sent only when display returns true.
                val slot = if (this.config.isStartLanguage) AdManager.getInstance().nativeBanners.getOrDefault("start-language", EmptyAdSlot())
                else AdManager.getInstance().getNativeBanner()

                if (slot.display(this, binding.adContainerBottom, sc)) {
                    val bannerParams = BannerParams(
                        AdHelper.adHeight(sc.adType),
                        binding.adContainerBottom.id
                    )
                    EventTracker.onAdShownInScreen(bannerParams, screen)
                }
            }
        }

        // Enabled permanently, so every system back press goes through the interstitial call and
        // the screen closes only in its callback.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AdHelper.showInterstitial(
                    AdManager.getInstance().getInterstitialManager(), this@BaseLanguageActivity, screen, "", false
                ) {
                    finish()
                }
            }
        })
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Only provider 3 loads a collapsible banner here that needs releasing.
        when (fallback) {
            // Only provider 3 is released here; providers 2 and 4 get no cleanup in this method.
            3 -> AdManager.getInstance().collapsibleBanner.destroy(binding.adContainerBottom)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
