package app.startpage.ui;

import adconfig.RemoteConfig;
import util.AdConstants;

/** The language screen's bottom ad kind, from remote config: 2 native, 3 collapsible banner, 4 or 5 native banner. */
public final class LanguageDefaults {
    private LanguageDefaults() {
    }

    public static int getStartLanguageUiFallback() {
        return (int) RemoteConfig.getInstance().getLong(AdConstants.DEFAULT_START_LANGUAGE_ADS_TYPE, "start_language_ads_type");
    }
}
