package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * The saved app language and the start-flow counters, kept in one preferences file
 * ({@link #PREFS_NAME}), plus the Kotlin setOf/listOf helpers the Java callers use.
 * With no language saved, the app follows the system language.
 */
public final class LocaleUtils {
    /** Preferences file holding the saved language and the page counters. */
    public static final String PREFS_NAME = "locale_prefs";
    /** Saved language code; absent or empty when the user has chosen none. */
    public static final String KEY_LANGUAGE = "language";
    /** Saved country code of the language; empty when it has none. */
    public static final String KEY_COUNTRY = "country";
    /** How many times the start pages have been shown; 0 before the first run through them. */
    public static final String KEY_START_PAGE_COUNT = "start_page_count";
    /** Splash visits counted once the start pages have been shown (BaseSplashActivity). */
    public static final String KEY_SPLASH_PAGE_COUNT = "splash_page_count";

    private LocaleUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved language. With none saved, {@code systemWhenUnsaved} true gives the system
     * language, false the empty item (no language chosen).
     */
    public static LanguageInfo getLanguageInfo(Context context, boolean systemWhenUnsaved) {
        SharedPreferences prefs = getPreferences(context);
        String language = prefs.getString(KEY_LANGUAGE, "");
        if (language != null && language.length() > 0) {
            return new LanguageInfo(language, prefs.getString(KEY_COUNTRY, ""));
        }
        if (systemWhenUnsaved) {
            Locale system = getSystemLocale();
            return new LanguageInfo(system.getLanguage(), system.getCountry());
        }
        return new LanguageInfo("", "");
    }

    /** The saved app locale, or null when no language is saved. */
    public static Locale getSavedLocale(Context context) {
        LanguageInfo saved = getLanguageInfo(context, false);
        return saved.language.length() > 0 ? new Locale(saved.language, saved.country) : null;
    }

    /** The saved app locale, or the system locale when no language is saved; never null. */
    public static Locale getLocale(Context context) {
        Locale saved = getSavedLocale(context);
        return saved != null ? saved : getSystemLocale();
    }

    public static int getStartPageCount(Context context) {
        return getPreferences(context).getInt(KEY_START_PAGE_COUNT, 0);
    }

    public static int getSplashPageCount(Context context) {
        return getPreferences(context).getInt(KEY_SPLASH_PAGE_COUNT, 0);
    }

    /** Saves the chosen language (null clears it, so the app follows the system language). */
    public static void saveLocale(Context context, Locale locale) {
        getPreferences(context).edit().putString(KEY_LANGUAGE, locale == null ? "" : locale.getLanguage())
                .putString(KEY_COUNTRY, locale == null ? "" : locale.getCountry()).apply();
    }

    /** Class name of the main settings screen where the start flow ends. */
    public static final String MAIN_SCREEN = "com.calrinia.ioslauncher.screen.activity.SettingActivity";

    /** Ends the start flow: opens the main screen. */
    public static void openNextScreen(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, MAIN_SCREEN));
    }

    /** Puts the saved language (if any) into the activity's resources before its views are made. */
    public static void applyLocale(Activity activity) {
        Locale saved = getSavedLocale(activity);
        if (saved == null) {
            return;
        }
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(saved);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /** Kotlin setOf: a read-only set keeping the array's order. */
    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    /** Kotlin listOf: a read-only list over the array. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * The device's first locale, read from the system resources because the app's own resources
     * and Locale.getDefault() may already carry the app language.
     */
    private static Locale getSystemLocale() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
