package setup;

import adconfig.AdOptionsBuilder;
import adconfig.AdType;

/** The native-ad slot presets the application applies to its ad configs: each sets the slot's ad size. */
public enum AdSlots {
    PRIMARY(AdType.MEDIUM),
    SECONDARY(AdType.SMALL),
    LARGE(AdType.LARGE),
    MEDIUM_NO_MEDIA(AdType.MEDIUM_NO_MEDIA),
    COLLAPSIBLE(AdType.COLLAPSIBLE);

    public final AdType adType;

    AdSlots(AdType adType) {
        this.adType = adType;
    }

    public void applyTo(AdOptionsBuilder builder) {
        builder.adType = adType;
    }
}
