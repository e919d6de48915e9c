package util;

import java.util.Objects;

/**
 * One language item: a language code and an optional country code, compared by value, so two
 * items for the same language and country are equal. An empty language means no language is
 * chosen. The language pickers list these, and {@link LocaleUtils#getLanguageInfo} returns the
 * saved one.
 */
public final class LanguageInfo {
    /** Language code such as "en" or "pt"; empty when no language is chosen. */
    public final String language;
    /** Country code such as "BR"; empty when the language has none. */
    public final String country;

    public LanguageInfo(String language, String country) {
        this.language = language == null ? "" : language;
        this.country = country == null ? "" : country;
    }

    /**
     * The Kotlin default-arguments form of the constructor: {@code defaultsMask} has bit 1 << k set
     * for each parameter k, counted from 0, that takes its default. The application's initial value
     * {@code new LanguageInfo("", "", 0, 12)} sets bits 2 and 3, so everything after the country
     * is defaulted and {@code unusedDefault} is only a placeholder. No caller reads a property past
     * the country, so the item is the same as {@code new LanguageInfo(language, country)}.
     */
    public LanguageInfo(String language, String country, int unusedDefault, int defaultsMask) {
        this(language, country);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo other = (LanguageInfo) obj;
        return language.equals(other.language) && country.equals(other.country);
    }

    @Override
    public int hashCode() {
        return Objects.hash(language, country);
    }

    @Override
    public String toString() {
        return "LanguageInfo(language=" + language + ", country=" + country + ')';
    }
}
