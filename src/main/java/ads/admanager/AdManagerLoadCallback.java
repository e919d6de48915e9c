package ads.admanager;

import video.AdLoadCallback;

/**
 * Adds nothing to AdLoadCallback. It is the callback type that AdManagerInterstitialAd.load
 * accepts.
 */
public abstract class AdManagerLoadCallback extends AdLoadCallback {
}
