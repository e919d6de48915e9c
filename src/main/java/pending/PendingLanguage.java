package pending;

import app.onboarding.config.LanguageUiConfig;

/** Hands the language screen's config to ApplyLanguageActivity, which is started without it. */
public final class PendingLanguage {
    public static LanguageUiConfig config;

    private PendingLanguage() {
    }
}
