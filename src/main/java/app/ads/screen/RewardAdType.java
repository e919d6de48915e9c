/*
 * Singleton type named reward with weight 1.0 and no view id; canShowAd treats it as full-screen.
 */
package app.ads.screen;

public final class RewardAdType implements AdType {
    public static final RewardAdType INSTANCE = new RewardAdType();

    @Override
    public float getAdsRatio() {
        return 1.0f;
    }

    @Override
    public String getTypeName() {
        return "reward";
    }

    @Override
    public Integer getViewId() {
        return null;
    }
}
