package locale;

import android.content.Context;

import java.util.Locale;

import util.LocaleUtils;

/**
 * The application as the keeper of the app language: setting the locale saves it (LocaleUtils),
 * and the application's resources follow the saved language.
 */
public interface LocaleProvider {
    default Locale getLocale() {
        return LocaleUtils.getSavedLocale((Context) this);
    }

    default void setLocale(Locale locale) {
        LocaleUtils.saveLocale((Context) this, locale);
    }
}
