/*
 * Splash ad formats, each identified by an integer code.
 */
package app.splash;

public enum SplashAdType {
    NONE(0, false),
    BANNER(1, false),
    NATIVE_SMALL(2, true),
    NATIVE_MEDIUM(3, true),
    NATIVE_LARGE(4, true);

    /**
     * Matched against the remote-config value in SplashAdTypeProvider to pick a constant.
     */
    public final int code;

    SplashAdType(int code, boolean isNative) {
        this.code = code;
    }
}
