package adconfig;

/**
 * Media orientation of a native ad, used to pick a layout and the media aspect ratio asked for.
 * NativeAdUtils maps ordinals 0 and 3 to "any", 1 to portrait and 2 to landscape, so the order
 * is ALL, PORTRAIT, LANDSCAPE, NONE.
 */
public enum MediaOrientation {
    ALL,
    PORTRAIT,
    LANDSCAPE,
    NONE
}
