package app.onboarding.config;

/** Event names of the start pages: the screen prefix and the Next button's names on the first, middle and last page. */
public final class StartPageTrackingConfig {
    public final String screenPrefix;
    public final String startButtonName;
    public final String middleButtonName;
    public final String finalButtonName;

    public StartPageTrackingConfig(String screenPrefix, String startButtonName, String middleButtonName, String finalButtonName) {
        this.screenPrefix = screenPrefix;
        this.startButtonName = startButtonName;
        this.middleButtonName = middleButtonName;
        this.finalButtonName = finalButtonName;
    }
}
