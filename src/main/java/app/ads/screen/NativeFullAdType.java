/*
 * Singleton full-screen type named native_full whose weight comes from remote config, defaulting
 * to 1.0.
 */
package app.ads.screen;

import adconfig.RemoteConfig;

public final class NativeFullAdType implements AdType {
    public static final NativeFullAdType INSTANCE = new NativeFullAdType();

    @Override
    public float getAdsRatio() {
        // A configured value below 1.0 keeps this ad out of the exact-1.0 test that blocks two
        // full-screen ads in a row.
        return RemoteConfig.getInstance().getFloat("ads_check_native_full_ratio", 1.0f);
    }

    @Override
    public String getTypeName() {
        return "native_full";
    }

    @Override
    public Integer getViewId() {
        return null;
    }
}
