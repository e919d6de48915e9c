/*
 * A no-argument Kotlin function that reads the "splash_additional_ad_type" setting from
 * RemoteConfig and returns the SplashAdType whose code matches it.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import adconfig.RemoteConfig;
import kotlin.jvm.internal.Lambda;

public final class SplashAdTypeProvider extends Lambda implements Function0 {

    /**
     * A shared instance; the 0 passed to Lambda is the function's arity.
     */
    public static final SplashAdTypeProvider DEFAULT = new SplashAdTypeProvider(0);

    @Override
    public final Object invoke() {
        RemoteConfig config = RemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance(...)");
        SplashAdType splashAdType = null;
        // The long is narrowed to int before matching, so for example 3 selects NATIVE_MEDIUM.
        int adTypeCode = (int) config.getLong(0L, "splash_additional_ad_type");
        for (SplashAdType candidate : SplashAdType.values()) {
            if (candidate.code == adTypeCode) {
                splashAdType = candidate;
                break;
            }
        }
        // A code that matches no constant, such as 7, falls back to NONE.
        return splashAdType == null ? SplashAdType.NONE : splashAdType;
    }

    public SplashAdTypeProvider(int i) {
        super(i);
    }
}
