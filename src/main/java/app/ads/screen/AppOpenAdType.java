/*
 * Singleton type named app_open with weight 1.0 and no view id; canShowAd treats it as
 * full-screen.
 */
package app.ads.screen;

public final class AppOpenAdType implements AdType {
    public static final AppOpenAdType INSTANCE = new AppOpenAdType();

    @Override
    public float getAdsRatio() {
        return 1.0f;
    }

    @Override
    public String getTypeName() {
        return "app_open";
    }

    @Override
    public Integer getViewId() {
        return null;
    }
}
