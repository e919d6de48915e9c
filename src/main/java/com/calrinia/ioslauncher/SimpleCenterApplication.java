/*
 * Sets up the application process at startup. In secondary processes it gives WebView a data
 * directory suffix, then loads the saved language, registers a preference listener, clears two ad
 * lists and preloads three native ads. It then derives a family of ad layout configs from one base
 * config, stores them on AdHelper, and starts the ad session. getResources reads langConfig on
 * every call, so the locale override only takes effect once onCreate has replaced the initial
 * empty language.
 */
package com.calrinia.ioslauncher;

import setup.PreferenceChangeListener;

import ads.AdsApplication;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Locale;
import java.util.Objects;

import util.AdConstants;
import util.LanguageInfo;

import helpers.AdHelper;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import util.LocaleUtils;

import setup.AdSlots;

import adconfig.AdConfig;
import adconfig.AdOptionsBuilder;
import adconfig.AdPosition;
import adconfig.AdType;

public final class SimpleCenterApplication extends AdsApplication {
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners, so a listener held only in a local could be garbage collected and stop receiving
     * changes.
     */
    public final PreferenceChangeListener preferenceListener = new PreferenceChangeListener(this);

    /**
     * Starts with an empty language, which makes getResources leave the system locale alone until
     * onCreate loads the saved setting.
     */
    public LanguageInfo langConfig = new LanguageInfo("", "", 0, 12);
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // From Android 9 (API 28), WebView cannot share one data directory across processes,
            // so each non-main process gets its own suffix; setDataDirectorySuffix throws if
            // WebView is already in use, and the catch swallows that.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!Objects.equals("com.calrinia.ioslauncher", processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception unused) {
        }

        // Must run before any resource lookup that should use the chosen language, since
        // getResources compares against this value.
        this.langConfig = LocaleUtils.getLanguageInfo(this, true);
        
        SharedPreferences sharedPreferences = LocaleUtils.getPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);

        AdManager task = AdManager.getInstance();
        // Both lists are reset to empty before the native ads below start loading.
        task.noAdsHolder.update(CollectionsKt.emptyList());
        AdManager task2 = AdManager.getInstance();
        task2.noAdsSnapshot.update(CollectionsKt.emptyList());
        // Native ads are requested by key here so they can load while the first screens are built.
        AdManager.getInstance().getNativeAd("start-language").load();
        AdManager.getInstance().getNativeAd("start-page").load();
        AdManager.getInstance().getNativeAd("start-page-second").load();

        int itemCount = AdConstants.getItemCount(this);
        // Clamps the count to at least 1; for example, getItemCount returning 0 or -2 gives 1
        // column, and 3 gives 3.
        int columns = itemCount < 1 ? 1 : itemCount;
        // Any non-empty remote value selects mode 4 even when adsRemoved is false; for example, ""
        // with adsRemoved false gives 1.
        String noAdsModel = RemoteConfig.getInstance().getString("no_ads_model");
        // 4 when ads are removed, otherwise 1
        int adsMode = noAdsModel.length() > 0 || AdManager.getInstance().adsRemoved ? 4 : 1;

        // Base MEDIUM config; the dp sizes are converted to pixels for the current screen density,
        // and each variant below is built from a builder taken from this config.
        AdConfig adConfigBuilder = new AdConfig(AdType.MEDIUM, null, null, null, null, null, -1, true,
                AdConstants.dpToPx(20, this), adsMode, null, true,
                columns, null, null, false, 0, 0, AdPosition.LEFT,
                false, null, null, "", 0, CollectionsKt.emptyList(),
                ZERO_VALUE, ZERO_VALUE, false, null, Integer.valueOf(2131099772),
                Integer.valueOf(2131099773),
                null, Integer.valueOf(2131099701),
                null,
                Integer.valueOf(2131100512),
                Integer.valueOf(2131099713),
                null, Integer.valueOf(AdConstants.dpToPx(12, this)),
                Integer.valueOf(2131099702), false,
                null, Integer.valueOf(AdConstants.dpToPx(16, this)), null, null,
                null, null, null, null, null, false, null);

        // Each variant takes its own builder from the base and changes only the ad type, plus
        // corner or background fields where noted.
        AdOptionsBuilder smallBanner = adConfigBuilder.toBuilder();
        smallBanner.adType = AdType.SMALL;
        AdHelper.smallConfig = smallBanner.build();

        AdOptionsBuilder mediumNoMediaBanner = adConfigBuilder.toBuilder();
        mediumNoMediaBanner.adType = AdType.MEDIUM_NO_MEDIA;
        AdHelper.mediumNoMediaConfig = mediumNoMediaBanner.build();

        AdOptionsBuilder largeBanner = adConfigBuilder.toBuilder();
        largeBanner.adType = AdType.LARGE;
        AdHelper.largeConfig = largeBanner.build();

        AdOptionsBuilder collapsibleBanner = adConfigBuilder.toBuilder();
        collapsibleBanner.adType = AdType.COLLAPSIBLE;
        // Collapsible and full-screen layouts drop rounded corners and set the radius to zero;
        // only full screen also changes the background colour resource.
        collapsibleBanner.roundCorners = false;
        collapsibleBanner.cornerRadius = ZERO_VALUE;
        AdHelper.collapsibleConfig = collapsibleBanner.build();

        AdOptionsBuilder fullScreenBanner = adConfigBuilder.toBuilder();
        fullScreenBanner.adType = AdType.FULL_SCREEN;
        fullScreenBanner.roundCorners = false;
        fullScreenBanner.backgroundColorRes = 2131099685;
        fullScreenBanner.cornerRadius = ZERO_VALUE;
        AdHelper.fullScreenConfig = fullScreenBanner.build();

        adConfigBuilder.toBuilder().adType = AdType.MEDIUM_NO_MEDIA;

        // For each slot, the existing AdHelper config is used (or defaultConfig when it is null),
        // the slot's overrides are applied, and the rebuilt config replaces the static field.
        AdSlots slot1 = AdSlots.PRIMARY;
        AdConfig config1 = AdHelper.primaryConfig;
        if (config1 == null) {
            config1 = AdHelper.defaultConfig();
        }
        AdOptionsBuilder builder1 = config1.toBuilder();
        slot1.applyTo(builder1);
        AdHelper.primaryConfig = builder1.build();

        AdSlots slot2 = AdSlots.SECONDARY;
        AdConfig config2 = AdHelper.secondaryConfig;
        if (config2 == null) {
            config2 = AdHelper.defaultConfig();
        }
        AdOptionsBuilder builder2 = config2.toBuilder();
        slot2.applyTo(builder2);
        AdHelper.secondaryConfig = builder2.build();

        AdSlots slot3 = AdSlots.LARGE;
        // Unlike the other slots, LARGE always starts from defaultConfig, so the largeConfig built
        // from the base config above is replaced here.
        AdOptionsBuilder builder3 = AdHelper.defaultConfig().toBuilder();
        slot3.applyTo(builder3);
        AdHelper.largeConfig = builder3.build();

        AdSlots slot4 = AdSlots.MEDIUM_NO_MEDIA;
        AdConfig config3 = AdHelper.mediumNoMediaConfig;
        // mediumNoMediaConfig was assigned above, so this fallback runs only if that build
        // produced null; the same holds for collapsibleConfig below.
        if (config3 == null) {
            config3 = new AdConfig(AdType.MEDIUM_NO_MEDIA, null, null, null, null, null, -1, false, -1, 1, null, false, ZERO_VALUE, null, null, false, ZERO_VALUE, ZERO_VALUE, AdPosition.LEFT, false, null, null, "", ZERO_VALUE, null, ZERO_VALUE, ZERO_VALUE, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null);
        }
        AdOptionsBuilder builder4 = config3.toBuilder();
        slot4.applyTo(builder4);
        AdHelper.mediumNoMediaConfig = builder4.build();

        AdSlots slot5 = AdSlots.COLLAPSIBLE;
        AdConfig config4 = AdHelper.collapsibleConfig;
        if (config4 == null) {
            config4 = new AdConfig(AdType.COLLAPSIBLE, null, null, null, null, null, -1, false, -1, 1, null, false, ZERO_VALUE, null, null, false, ZERO_VALUE, ZERO_VALUE, AdPosition.LEFT, false, null, null, "", ZERO_VALUE, null, ZERO_VALUE, ZERO_VALUE, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null);
        }
        AdOptionsBuilder builder5 = config4.toBuilder();
        slot5.applyTo(builder5);
        AdHelper.collapsibleConfig = builder5.build();
        AdConstants.nativeFullScreenKey = "show_native_full_screen";
        RemoteConfig.getInstance().defaults = MapsKt.mapOf(new Pair[]{
                new Pair("splash_ads_type", 3L),
                new Pair("main_native_type", 1L)
        });
        // Runs last, after every config, key and default above is in place.
        AdManager.getInstance().startSession();
    }

    // Applies the language chosen in the settings when it differs from the current locale
    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        LocaleList localeList = config.getLocales();
        // Skips the override when no language is saved or when the configuration lists no locales;
        // only the first locale is compared.
        if (this.langConfig.language.length() > 0 && !localeList.isEmpty()) {
            Locale first = localeList.get(0);
            LanguageInfo lang = this.langConfig;
            // For example, a saved language "pt" with country "BR" against a current "en_US"
            // differs, so the configuration is updated.
            Locale second = new Locale(lang.language, lang.country);
            if (!Objects.equals(first, second)) {
                DisplayMetrics metrics = res.getDisplayMetrics();
                config.setLocale(second);
                // Updates the Resources object itself so later lookups use the chosen locale; the
                // equality check above keeps this from repeating on every call once the locales
                // match.
                res.updateConfiguration(config, metrics);
            }
        }
        return res;
    }
}
