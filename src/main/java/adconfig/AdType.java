package adconfig;

/**
 * Layout type of a native ad. Layouts, corner radii, margins and the AdChoices corner are picked
 * by ordinal (NativeHelper, NativeAdBinder2, NativeViewPopulator, NativeAdUtils, SizeSwitchMap),
 * so the declaration order is part of the behaviour: 0 and 4 share the medium layouts (with,
 * alternate and without media), 1 takes only the alternate or no-media medium layout, 3 and 5
 * share the small layouts, 6 and 7 have one layout per media orientation, 7 gets square corners,
 * 10 takes the native banner layout.
 */
public enum AdType {
    MEDIUM,
    MEDIUM_NO_MEDIA,
    LARGE,
    SMALL,
    MEDIUM_FULL_CLICK,
    SMALL_FULL_CLICK,
    LARGE_NEW,
    FULL_SCREEN,
    CLASSIC_AUTO_LAYOUT,
    LARGE_AUTO_LAYOUT,
    COLLAPSIBLE
}
