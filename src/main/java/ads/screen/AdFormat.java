/*
 * Enumerates the banner and native ad layouts that a screen can ask to show.
 */
package ads.screen;

public enum AdFormat {
    BANNER,
    BANNER_COLLAPSE,
    NATIVE_SMALL,
    NATIVE_MEDIUM,
    NATIVE_LARGE,
    NATIVE_COLLAPSE
}
