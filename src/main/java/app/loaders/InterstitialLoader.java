package app.loaders;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import ads3.AdLoadCallback;
import ads3.FullScreenAd;

/** Loads an interstitial over a list of ad unit ids in order (floors); the first that fills wins. */
public final class InterstitialLoader extends FloorsLoader {
    public InterstitialLoader(Context context, String configKey, List adUnits) {
        super(context, configKey, adUnits);
    }

    /** Tells callback the loaded ad, or null once every unit id failed. */
    public final void load(AdLoadCallback callback) {
        reportEvent("ad_start_load", "");
        loadAt(getAdUnitIds(), 0, callback, "");
    }

    private void loadAt(List<String> ids, int index, AdLoadCallback callback, String lastError) {
        if (index >= ids.size()) {
            Log.d("InterFloorsAdLoader", "loadAd: load failed");
            reportEvent("ad_load_failed", lastError);
            callback.onAdLoaded(null);
            return;
        }
        InterstitialAd.load(context, ids.get(index), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                reportEvent("ad_load_success", "");
                callback.onAdLoaded(new FullScreenAd(ad));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadAt(ids, index + 1, callback, error.getMessage());
            }
        });
    }

    /** Logs a load event of this interstitial for the current screen. */
    public final void reportEvent(String event, String message) {
        logLoadEvent("interstitial", event, message);
    }
}
