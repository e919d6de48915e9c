package setup;

import android.content.SharedPreferences;

import com.calrinia.ioslauncher.SimpleCenterApplication;

import util.LocaleUtils;

/** Keeps the application's language in step with the saved one, so its resources follow a new choice at once. */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SimpleCenterApplication application;

    public PreferenceChangeListener(SimpleCenterApplication application) {
        this.application = application;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (LocaleUtils.KEY_LANGUAGE.equals(key) || LocaleUtils.KEY_COUNTRY.equals(key)) {
            application.langConfig = LocaleUtils.getLanguageInfo(application, true);
        }
    }
}
