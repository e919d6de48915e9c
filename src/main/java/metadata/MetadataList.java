package metadata;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

import ads3.AdLoadCallback;
import ads3.FullScreenAd;
import app.loaders.FloorsLoader;

/** Loads an app-open ad over a list of ad unit ids in order (floors); the first that fills wins. */
public final class MetadataList extends FloorsLoader {
    public MetadataList(Context context, String configKey, List adUnits) {
        super(context, configKey, adUnits);
    }

    /** Tells callback the loaded ad, or null once every unit id failed. */
    public final void load(AdLoadCallback callback) {
        trackEvent("ad_start_load", "");
        loadAt(getAdUnitIds(), 0, callback);
    }

    /** Loads from ids[index] on, each failure trying the next id. */
    public final void loadAt(List<String> ids, int index, AdLoadCallback callback) {
        if (index >= ids.size()) {
            trackEvent("ad_load_failed", "");
            callback.onAdLoaded(null);
            return;
        }
        AppOpenAd.load(context, ids.get(index), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                trackEvent("ad_load_success", "");
                callback.onAdLoaded(new FullScreenAd(ad));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("OpenAdLoader", "onAdFailedToLoad: " + error.getMessage());
                loadAt(ids, index + 1, callback);
            }
        });
    }

    /** Logs a load event of this app-open ad for the current screen. */
    public final void trackEvent(String event, String message) {
        logLoadEvent("app_open", event, message);
    }
}
