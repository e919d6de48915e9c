package ads3;

/** Told once when a full-screen ad load ends: the ad, or null when every ad unit failed. */
public interface AdLoadCallback {
    void onAdLoaded(FullScreenAd ad);
}
