package ads2;

import android.app.Activity;

import ads.screen.AdCallback;
import ads.screen.LoadStep;

/**
 * Loads and shows interstitials on behalf of the load manager, which calls loadInterForShow and
 * showAd, and the splash interstitial, loaded as a splash load step.
 */
public final class InterstitialShowManager extends BaseInterstitialManager implements adapi.InterShowListener, LoadStep {
    /** Splash load step: done runs when loadInterForShow ends. */
    @Override
    public final void start(AdCallback done) {
        loadInterForShow(done::run);
    }

    @Override
    public final void showInterFirstTime(Activity activity, AdCallback onAdCallback) {
        // The third argument is the negation of the remote first-time flag.
        showAd(activity, new ShowCompleteCallback(onAdCallback, 2), !adconfig.RemoteConfig.getInstance().isEnabled("enable_inter_first_time_after_splash"));
    }

    @Override
    public final void loadInterForShow(AdCallback onAdCallback) {
        // Every path that skips the load runs the callback at once, as a finished load does.
        if (context != null && isLoadIntervalPassed()) {
            if (adconfig.RemoteConfig.getInstance().isEnabled("hide_ad_inter_config")) {
                onAdCallback.onAdRewarded();
                return;
            }
            // Stamped before loading so the interval check throttles overlapping requests.
            lastLoadTime = System.currentTimeMillis();
            loading = true;
            app.loaders.InterstitialLoader interstitialLoader = this.adRequest;
            interstitialLoader.screenName = screenName;
            interstitialLoader.load(new AdLoadListener(this, onAdCallback, 1));
        } else {
            onAdCallback.onAdRewarded();
        }
    }
}
