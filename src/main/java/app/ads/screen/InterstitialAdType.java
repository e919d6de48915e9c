/*
 * Singleton type named inter with weight 1.0 and no view id; canShowAd handles it as a full-screen
 * ad.
 */
package app.ads.screen;

public final class InterstitialAdType implements AdType {
    public static final InterstitialAdType INSTANCE = new InterstitialAdType();

    @Override
    public float getAdsRatio() {
        return 1.0f;
    }

    @Override
    public String getTypeName() {
        return "inter";
    }

    @Override
    public Integer getViewId() {
        return null;
    }
}
