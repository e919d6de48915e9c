package adapi;

import android.app.Activity;

import ads.screen.AdCallback;

/**
 * The in-app interstitial as the screens use it (ads2.InterstitialLoadManager): load it, show it
 * at a placement, skip it once. Every call ends by running the callback, with or without an ad.
 */
public interface AdSettings {
    /** Skips the next interstitials (the remote count) after another full-screen ad. */
    void disableInterShowOneTime();

    /** The screen the next load, show and events are tagged with. */
    void setScreenName(String screenName);

    /** Loads unless interstitials are being skipped; callback may be null. */
    void requestInter(AdCallback callback);

    /** Loads when allowed and none is held; callback may be null. */
    void tryLoadInter(AdCallback callback);

    /** Shows an interstitial unless interstitials are being skipped. */
    void showInter(Activity activity, AdCallback callback);

    /** Shows an interstitial, ignoring the skip count. */
    void forceShowInter(Activity activity, AdCallback callback);

    /** Rereads the remote screen lists. */
    void updateConfig();
}
