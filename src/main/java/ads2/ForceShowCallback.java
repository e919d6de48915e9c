/*
 * Runs after a forced interstitial show. On success, when the manager asks for a native
 * full-screen ad to follow, it shows one through AdManager, optionally gated by EventTracker's
 * ratio check; in every other case it completes the callback directly. When preloading is enabled
 * it then starts the next load.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import java.util.LinkedList;

import ads.screen.AdCallback;
import ads.screen.ResultCallback;
import adconfig.AdManager;
import adconfig.RemoteConfig;
import app.ads.screen.EventTracker;

public final class ForceShowCallback implements ResultCallback {
    public final InterstitialLoadManager ad;
    public final Activity activity;
    public final AdCallback callback;
    public final boolean nativeFallback;

    public ForceShowCallback(InterstitialLoadManager ad, Activity activity, AdCallback callback) {
        this.ad = ad;
        this.activity = activity;
        this.callback = callback;
        // This constructor always leaves nativeFallback false, so preloading reloads through
        // requestInter.
        this.nativeFallback = false;
    }

    @Override
    public void onResult(boolean isSuccess) {
        InterstitialLoadManager ad = this.ad;
        boolean shouldShowNative = ad.shouldShowNativeFullAfter();
        AdCallback callback = this.callback;
        boolean preload = ad.preloadEnabled;
        // A failed show, or no native follow-up, completes the callback at once.
        if (shouldShowNative && isSuccess) {
            RemoteConfig config = RemoteConfig.getInstance();
            if (config.getBoolean("native_full_after_inter_ads_check_record_to_show")) {
                Log.d("InterLoadManagerImpl", "forceShowInter: check show native full");
                LinkedList list = EventTracker.screens;
                String categoryKey = "native_full";

                // The ratio defaults to 1.0f when the key is missing; if the check fails, the
                // callback completes without a native ad.
                if (EventTracker.canShowFullScreenAd(RemoteConfig.getInstance().getFloat("ads_check_native_full_ratio", 1.0f), categoryKey, ad.screenName)) {
                    // Whichever kind is passed here, ShowCompleteCallback completes the callback
                    // with onAdRewarded once the native show reports.
                    AdManager.getInstance().getNativeFullManager().show(activity, new ShowCompleteCallback(callback, 0), preload);
                } else {
                    callback.onAdRewarded();
                }
            } else {
                AdManager.getInstance().getNativeFullManager().show(activity, new ShowCompleteCallback(callback, 1), preload);
            }
        } else {
            callback.onAdRewarded();
        }
        // The preload runs regardless of isSuccess or which branch ran above.
        if (preload) {
            if (this.nativeFallback) {
                ad.tryLoadInter(null);
            } else {
                ad.requestInter(null);
            }
        }
    }
}
