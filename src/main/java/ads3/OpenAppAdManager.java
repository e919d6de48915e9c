package ads3;

import android.app.Activity;
import android.content.Context;

import ads.FullscreenDialog;
import ads.screen.AdCallback;
import ads.screen.LoadStep;
import app.loaders.InterstitialLoader;
import metadata.MetadataList;

/** The splash ad that is an app-open ad or, when none fills, an interstitial; shown behind a loading dialog. */
public final class OpenAppAdManager implements LoadStep {
    public FullScreenAd ad;
    public boolean showing;
    public boolean loading;
    public Context context;
    /** The interstitial loader, tried when the app-open loader has no ad. */
    public InterstitialLoader asyncLoader;
    /** The app-open loader. */
    public MetadataList loader;
    public String placement = "";

    public void setPlacement(String name) {
        this.placement = name;
    }

    /** Loads an app-open ad, else an interstitial, unless an ad is held; done runs when loading ends. */
    @Override
    public void start(AdCallback done) {
        if (loader == null || ad != null || loading) {
            done.run();
            return;
        }
        loading = true;
        loader.screenName = placement;
        loader.load(openAd -> {
            if (openAd != null) {
                ad = openAd;
                loading = false;
                done.run();
                return;
            }
            asyncLoader.screenName = placement;
            asyncLoader.load(interAd -> {
                ad = interAd;
                loading = false;
                done.run();
            });
        });
    }

    /** Shows the held ad; callback runs once it is closed, or at once when there is nothing to show. */
    public void show(Activity activity, AdCallback callback) {
        FullScreenAd shown = ad;
        if (shown == null || !shown.isLoaded() || showing) {
            callback.onAdRewarded();
            return;
        }
        showing = true;
        OpenAdsManager.showBehindDialog(activity, this, shown, callback, 5, "OpenOrInterAdsManager", () -> {
            ad = null;
            showing = false;
        }, () -> {
            if (shown.openAd != null) loader.trackEvent("ad_show", "");
            else asyncLoader.reportEvent("ad_show", "");
        });
    }

    public static void dismissDialog(FullscreenDialog dialog) {
        OpenAdsManager.dismissDialog(dialog);
    }
}
