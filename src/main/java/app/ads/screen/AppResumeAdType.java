/*
 * Singleton type named app_resume with weight 1.0 and no view id; canShowAd handles it as
 * full-screen.
 */
package app.ads.screen;

public final class AppResumeAdType implements AdType {
    public static final AppResumeAdType INSTANCE = new AppResumeAdType();

    @Override
    public float getAdsRatio() {
        return 1.0f;
    }

    @Override
    public String getTypeName() {
        return "app_resume";
    }

    @Override
    public Integer getViewId() {
        return null;
    }
}
