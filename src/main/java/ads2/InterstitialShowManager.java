package ads2;

import android.app.Activity;

import ads.screen.AdCallback;
import ads.screen.LoadTogetherCallback;

/**
 * Loads and shows interstitials on behalf of the load manager, which calls loadInterForShow and
 * showInterAd.
 */
public final class InterstitialShowManager extends BaseInterstitialManager implements adapi.InterShowListener {
    @Override
    public final void showInterFirstTime(Activity activity, AdCallback onAdCallback) {
        // The third argument is the negation of the remote first-time flag.
        showAd(activity, new ShowCompleteCallback(onAdCallback, 2), !adconfig.RemoteConfig.getInstance().isEnabled("enable_inter_first_time_after_splash"));
    }

    @Override
    public final void loadInterForShow(AdCallback onAdCallback) {
        // Every path that skips the load casts the callback, so it must be a LoadTogetherCallback,
        // or a ClassCastException follows.
        if (context != null && isLoadIntervalPassed()) {
            if (adconfig.RemoteConfig.getInstance().isEnabled("hide_ad_inter_config")) {
                ((LoadTogetherCallback) onAdCallback).run();
                return;
            }
            // Stamped before loading so the interval check throttles overlapping requests.
            lastLoadTime = System.currentTimeMillis();
            loading = true;
            common.InterstitialLoader interstitialLoader = this.adRequest;
            interstitialLoader.screenName = screenName;
            interstitialLoader.load(new AdLoadListener(this, onAdCallback, 1));
        } else {
            ((LoadTogetherCallback) onAdCallback).run();
        }
    }
}
