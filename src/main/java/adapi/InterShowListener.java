package adapi;

import android.app.Activity;

import ads.screen.AdCallback;

/** The splash interstitial: loaded for a later show, shown the first time after the splash. */
public interface InterShowListener {
    void showInterFirstTime(Activity activity, AdCallback onAdCallback);

    void loadInterForShow(AdCallback onAdCallback);
}
